/*
 * Hands a ReferenceDetail to the main screen's openLegalForum; when mainScreen is null the safe call
 * skips it.
 */
package com.lornemex.campus.lite.main.reference

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.model.api.request.bean.ReferenceDetail

object OpenRelatedReference : (ReferenceDetail) -> Unit {
    override operator fun invoke(referenceDetailBean: ReferenceDetail) {
        MainApplication.mainScreen?.openLegalForum(referenceDetailBean)
    }
}
