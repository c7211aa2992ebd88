/*
 * Checks an e-mail address against a pattern and, if it matches, sends it with tracking
 * identifiers through completeProFinish. Outcomes reach the dialog as loading state plus one-shot
 * error and success events.
 */
package com.lornemex.campus.lite.main.trialemail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.MissionRepository
import com.lornemex.campus.lite.data.Analytics
import com.lornemex.campus.lite.model.api.request.CompleteProFinishBean
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.util.SingleLiveEvent

import java.util.regex.Matcher
import java.util.regex.Pattern

class TrialEmailSubmitViewModel(private val missionRepository: MissionRepository) : ViewModel() {

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading
    val errorEvent = SingleLiveEvent<String>()
    val successEvent = SingleLiveEvent<String>()

    private val emailPattern: Pattern =
        Pattern.compile("^[_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]{1,6}?\$")

    fun submitEmail(toEmail: String) {
        val email: String = toEmail
        val m: Matcher = emailPattern.matcher(email)
        if (m.find()) {
            _loading.value = true
            // Falls back to the stored UTM distinct id when mixpanelApi or its result is null.
            val distinctId = MainApplication.mixpanelApi?.distinctId ?: Analytics.UtmParam.src_distinct_id.value
            val platform = Analytics.deviceInfo[Analytics.DeviceInfoKey.platform] as String?
            val bean = CompleteProFinishBean(UserTypeUtil.getTrackId(), distinctId, (if (platform == null) 1 else Integer.parseInt(platform)), email)
            missionRepository.completeProFinish(bean, object : ResultCallback<Any> {
                override fun onSuccess(data: Any?) {
                    _loading.value = false
                    // A null payload ends with loading cleared but no success event, so the dialog
                    // stays open.
                    if (null != data) {
                        successEvent.value = "送出成功"
                    }
                }

                override fun onError(t: Throwable) {
                    _loading.value = false
                    // Null makes the dialog show its generic internet error text.
                    errorEvent.value = null
                }

                override fun onStatus(code: Int, message: String?, success: Boolean) {
                    _loading.value = false
                    // Status 999: submit the same address again
                    if (code == 999) {
                        // Re-validates and re-sends the same address, setting loading back to true
                        // straight away.
                        submitEmail(toEmail)
                    } else {
                        errorEvent.value = message
                    }
                }
            })
        } else {
            errorEvent.value = "信箱格式不符合"
        }
    }

}
