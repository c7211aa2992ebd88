/*
 * Hands a ReferenceDetail to the main screen's openResolution; when mainScreen is null the safe
 * call does nothing.
 */
package com.lornemex.campus.lite.main.reference

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.model.api.request.bean.ReferenceDetail

object OpenReferenceForm : (ReferenceDetail) -> Unit {
    override operator fun invoke(referenceDetailBean: ReferenceDetail) {
        MainApplication.mainScreen?.openResolution(referenceDetailBean)
    }
}
