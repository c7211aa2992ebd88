/*
 * Forwards the Lesson's imageUrl, description and title, in that order, to the main screen's
 * showReferenceFunctionList; skipped entirely if mainScreen is null.
 */
package com.lornemex.campus.lite.main.reference

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.model2.Lesson

object OpenPrecReference : (Lesson) -> Unit {
    override fun invoke(precReferenceEntity: Lesson) {
        MainApplication.mainScreen?.showReferenceFunctionList(
            precReferenceEntity.imageUrl.orEmpty(),
            precReferenceEntity.description,
            precReferenceEntity.title
        )
    }
}
