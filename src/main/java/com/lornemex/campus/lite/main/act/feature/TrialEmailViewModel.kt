/*
 * Checks the feature text and the email, then sends them together with tracking ids through
 * MissionRepository. It reports progress through loading and outcomes through the one-shot
 * errorMessage and successMessage events. A failed check returns before loading is set, so the
 * progress bar never shows for it.
 */
package com.lornemex.campus.lite.main.act.feature

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.model.api.request.FavoriteFeatureTrialBean
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.repository.MissionRepository
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.util.SingleLiveEvent
import com.lornemex.campus.lite.data.Analytics

import java.util.regex.Pattern

class TrialEmailViewModel(
    private val missionRepository: MissionRepository) : ViewModel() {

    private val emailPattern: Pattern =
        Pattern.compile("^[_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]{1,6}?$")

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = mutableLoading

    val errorMessage = SingleLiveEvent<String>()
    val successMessage = SingleLiveEvent<String>()

    fun submit(favoriteFeature: String, toEmail: String) {
        if (favoriteFeature.isEmpty()) {
            errorMessage.value = "您最期待試用哪個功能呢？"
            return
        }
        if (!emailPattern.matcher(toEmail).find()) {
            errorMessage.value = "信箱格式不符合"
            return
        }

        mutableLoading.value = true
        // Falls back to the src_distinct_id value when mixpanelApi is null or getDistinctId() gives null.
        val mixpanelDistinctId = MainApplication.mixpanelApi?.distinctId ?: Analytics.UtmParam.src_distinct_id.value
        // The platform code is stored as a string, and an absent value becomes 1 when the bean is
        // built.
        val platform = Analytics.deviceInfo[Analytics.DeviceInfoKey.platform] as String?

        val bean = FavoriteFeatureTrialBean(
            UserTypeUtil.getTrackId(),
            mixpanelDistinctId,
            platform?.toInt() ?: 1,
            toEmail,
            favoriteFeature
        )

        missionRepository.favoriteFeatureTrial(bean, object : ResultCallback<Any> {
            override fun onSuccess(data: Any?) {
                mutableLoading.value = false
                // A success with null data only clears loading, which leaves the dialog open with
                // no message.
                if (data != null) {
                    successMessage.value = "送出成功"
                }
            }

            override fun onError(throwable: Throwable) {
                mutableLoading.value = false
                // A null message makes the fragment show its internet_error text.
                errorMessage.value = null
            }

            override fun onStatus(code: Int, msg: String?, data: Boolean) {
                mutableLoading.value = false
                // code 999: send the same request again
                if (code == 999) {
                    // Goes back through submit, so the checks run again and loading is set again
                    // before the new request.
                    submit(favoriteFeature, toEmail)
                } else {
                    // Any other status shows the server's message, and a null or empty one falls
                    // back to the internet error text.
                    errorMessage.value = msg
                }
            }
        })
    }
}
