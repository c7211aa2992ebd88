/*
 * Passes a Lesson's imageUrl, description and title, in that argument order, to the main screen's
 * showReferenceFunctionList; nothing happens when mainScreen is null.
 */
package com.lornemex.campus.lite.main.reference

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.model2.Lesson

object OpenLegalReference : (Lesson) -> Unit {
    override fun invoke(legalReferenceEntity: Lesson) {
        MainApplication.mainScreen?.showReferenceFunctionList(
            legalReferenceEntity.imageUrl.orEmpty(),
            legalReferenceEntity.description,
            legalReferenceEntity.title
        )
    }
}
