/*
 * Activity-shared events; the e-mail dialog sets proceedEvent to null after a successful submit.
 */
package com.lornemex.campus.lite.main.trialemail

import androidx.lifecycle.ViewModel

import com.lornemex.campus.lite.main.CountingLiveData

class TrialEmailViewModel: ViewModel() {
    val proceedEvent = CountingLiveData<Any>()
    val resultEvent = CountingLiveData<Any>()
}
