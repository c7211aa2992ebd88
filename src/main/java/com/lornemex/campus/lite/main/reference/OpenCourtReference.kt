/*
 * Passes the Lesson's imageUrl, description and title to the main screen's showReferenceFunctionList, in that
 * argument order; nothing happens if mainScreen is null.
 */
package com.lornemex.campus.lite.main.reference

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.model2.Lesson

object OpenCourtReference : (Lesson) -> Unit {
    override fun invoke(courtReferenceEntity: Lesson) {
        MainApplication.mainScreen?.showReferenceFunctionList(
            courtReferenceEntity.imageUrl.orEmpty(),
            courtReferenceEntity.description,
            courtReferenceEntity.title,
        )
    }
}
