/*
 * Shares promo state: statusCode drives the dialog's countdown and closes it at 0, and
 * dismissEvent is set after a begin time is saved.
 */
package com.lornemex.campus.lite.main.vippromo

import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.main.CountingLiveData

class VipPromoViewModel : ViewModel() {
    val statusCode: CountingLiveData<Int> = CountingLiveData()
    val dismissEvent: CountingLiveData<Any?> = CountingLiveData()
}
