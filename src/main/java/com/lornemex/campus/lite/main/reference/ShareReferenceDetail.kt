/*
 * Gives a ReferenceDetail to the main screen's openPrecedent; the call is skipped without error
 * when mainScreen is null.
 */
package com.lornemex.campus.lite.main.reference

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.model.api.request.bean.ReferenceDetail

object ShareReferenceDetail : (ReferenceDetail) -> Unit {
    override operator fun invoke(referenceDetailBean: ReferenceDetail) {
        MainApplication.mainScreen?.openPrecedent(referenceDetailBean)
    }
}
