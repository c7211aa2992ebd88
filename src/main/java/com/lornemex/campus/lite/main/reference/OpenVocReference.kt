/*
 * Passes a Lesson's imageUrl, description and title, in that order, to the main screen's
 * showReferenceFunctionList; skipped when mainScreen is null.
 */
package com.lornemex.campus.lite.main.reference

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.model2.Lesson

object OpenVocReference : (Lesson) -> Unit {
    override fun invoke(vocReferenceEntity: Lesson) {
        MainApplication.mainScreen?.showReferenceFunctionList(
            vocReferenceEntity.imageUrl.orEmpty(),
            vocReferenceEntity.description,
            vocReferenceEntity.title
        )
    }
}
