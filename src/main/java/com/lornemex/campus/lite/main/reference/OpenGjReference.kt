/*
 * Sends a Lesson's imageUrl, description and title, in that order, to the main screen's
 * showReferenceFunctionList; skipped when mainScreen is null.
 */
package com.lornemex.campus.lite.main.reference

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.model2.Lesson

object OpenGjReference : (Lesson) -> Unit {
    override fun invoke(gjReferenceEntity: Lesson) {
        MainApplication.mainScreen?.showReferenceFunctionList(
            gjReferenceEntity.imageUrl.orEmpty(),
            gjReferenceEntity.description,
            gjReferenceEntity.title
        )
    }
}
