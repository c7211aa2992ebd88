/*
 * Hands a ReferenceDetail to the main screen's openCourt; when mainScreen is null the call
 * is skipped without error.
 */
package com.lornemex.campus.lite.main.reference

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.model.api.request.bean.ReferenceDetail

object ShowReferenceDetail : (ReferenceDetail) -> Unit {
    override operator fun invoke(referenceDetailBean: ReferenceDetail) {
        MainApplication.mainScreen?.openCourt(referenceDetailBean)
    }
}
