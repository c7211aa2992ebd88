/*
 * Sends a Lesson's imageUrl, description and title, in that order, to the main screen's
 * showReferenceFunctionList; the call is skipped when mainScreen is null.
 */
package com.lornemex.campus.lite.main.reference

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.model2.Lesson

object OpenArReference : (Lesson) -> Unit {
    override fun invoke(arReferenceEntity: Lesson) {
        MainApplication.mainScreen?.showReferenceFunctionList(
            arReferenceEntity.imageUrl.orEmpty(),
            arReferenceEntity.description,
            arReferenceEntity.title,
        )
    }
}
