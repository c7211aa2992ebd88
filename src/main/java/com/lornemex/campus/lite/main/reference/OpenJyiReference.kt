/*
 * Forwards the Lesson's imageUrl, description and title to the main screen's showReferenceFunctionList in that
 * order; does nothing without a mainScreen.
 */
package com.lornemex.campus.lite.main.reference

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.model2.Lesson

object OpenJyiReference : (Lesson) -> Unit {
    override fun invoke(jyiReferenceEntity: Lesson) {
        MainApplication.mainScreen?.showReferenceFunctionList(
            jyiReferenceEntity.imageUrl.orEmpty(),
            jyiReferenceEntity.description,
            jyiReferenceEntity.title
        )
    }
}
