/*
 * Only holds four CountingLiveData result holders for check, send-code, submit and SendKeyResponse
 * results; it starts no requests itself.
 */
package com.lornemex.campus.lite.main.account

import androidx.lifecycle.ViewModel

import com.lornemex.campus.lite.main.CountingLiveData
import com.lornemex.campus.lite.model.api.response.SendKeyResponse

class SendKeyViewModel : ViewModel() {
    val checkResult = CountingLiveData<Any>()
    val sendCodeResult = CountingLiveData<Boolean>()
    val submitResult = CountingLiveData<Any>()
    val sendKeyResponse = CountingLiveData<SendKeyResponse>()
}
