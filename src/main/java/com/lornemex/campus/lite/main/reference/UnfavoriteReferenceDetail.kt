/*
 * Passes a ReferenceDetail to the main screen's openJyi; when mainScreen is null the
 * call is silently skipped.
 */
package com.lornemex.campus.lite.main.reference

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.model.api.request.bean.ReferenceDetail

object UnfavoriteReferenceDetail : (ReferenceDetail) -> Unit {
    override operator fun invoke(referenceDetailBean: ReferenceDetail) {
        MainApplication.mainScreen?.openJyi(referenceDetailBean)
    }
}
