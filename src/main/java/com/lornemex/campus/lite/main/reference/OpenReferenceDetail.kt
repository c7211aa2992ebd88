/*
 * A function object that gives a ReferenceDetail to the main screen's openAdministrativeRule, and does
 * nothing while mainScreen is null.
 */
package com.lornemex.campus.lite.main.reference

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.model.api.request.bean.ReferenceDetail

object OpenReferenceDetail : (ReferenceDetail) -> Unit {
    override operator fun invoke(referenceDetailBean: ReferenceDetail) {
        MainApplication.mainScreen?.openAdministrativeRule(referenceDetailBean)
    }
}
