/*
 * Sends the Lesson's imageUrl, description and title to the main screen's showReferenceFunctionList, in that
 * argument order; nothing happens when mainScreen is null.
 */
package com.lornemex.campus.lite.main.reference

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.model2.Lesson

object OpenResoReference : (Lesson) -> Unit {
    override fun invoke(resoReferenceEntity: Lesson) {
        MainApplication.mainScreen?.showReferenceFunctionList(
            resoReferenceEntity.imageUrl.orEmpty(),
            resoReferenceEntity.description,
            resoReferenceEntity.title
        )
    }
}
