/*
 * Gives a ReferenceDetail to the main screen's openGoodJudgement; the safe call skips it when
 * mainScreen is null.
 */
package com.lornemex.campus.lite.main.reference

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.model.api.request.bean.ReferenceDetail

object DisplayReferenceDetail : (ReferenceDetail) -> Unit {
    override operator fun invoke(referenceDetailBean: ReferenceDetail) {
        MainApplication.mainScreen?.openGoodJudgement(referenceDetailBean)
    }
}
