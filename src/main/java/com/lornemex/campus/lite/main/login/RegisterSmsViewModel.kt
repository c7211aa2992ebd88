/*
 * Drives SMS registration: it asks LoginRepository to send a code and to verify one, and turns
 * each callback into LiveData values the fragment observes. Loading is plain MutableLiveData,
 * while errors, countdown and verification go through SingleLiveEvent. Every callback path of both
 * requests clears loading. The phone and code are stored only when verification succeeds, and
 * buildRegisterData reads them afterwards.
 */
package com.lornemex.campus.lite.main.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model.RegisterData
import com.lornemex.campus.lite.model.api.response.SendSmsResponse
import com.lornemex.campus.lite.repository.LoginRepository
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.util.SingleLiveEvent

class RegisterSmsViewModel(private val loginRepository: LoginRepository) : ViewModel() {
    private val loadingState = MutableLiveData<Boolean>()
    private val errorCodeEvents = SingleLiveEvent<Int>()
    private val errorMessage = SingleLiveEvent<String?>()
    private val countDownEvents = SingleLiveEvent<Int>()
    private val verifiedEvents = SingleLiveEvent<Boolean>()
    /**
     * Set together with verifyCode only in the verification success callback.
     */
    private var phone: String? = null
    private var verifyCode: String? = null
    val loadingLiveData: LiveData<Boolean> get() = loadingState
    val errorCodes: SingleLiveEvent<Int> get() = errorCodeEvents
    val errorMessages: SingleLiveEvent<String?> get() = errorMessage
    val countDownLiveData: LiveData<Int> get() = countDownEvents
    val verifiedLiveData: LiveData<Boolean> get() = verifiedEvents
    /**
     * Compared by the fragment to choose which error text to show.
     */
    val verifyCodeEmptyCode = 1
    val phoneEmptyCode = 2


    fun register(
        _phone: String,
        _verifyCode: String
    ) {
        // The phone is checked first, so when both values are empty only phoneEmptyCode is
        // emitted.
        if (_phone.isEmpty()) {
            errorCodeEvents.value = (phoneEmptyCode)
            return
        }
        if (_verifyCode.isEmpty()) {
            errorCodeEvents.value = (verifyCodeEmptyCode)
            return
        }
        loadingState.value = (true)
        loginRepository.verifySms(
            _phone, _verifyCode,
            object : ResultCallback<Any> {
                override fun onSuccess(data: Any?) {
                    phone = _phone
                    verifyCode = _verifyCode
                    loadingState.value = false
                    verifiedEvents.value=true
                }

                override fun onError(throwable: Throwable) {
                    loadingState.value = false
                    verifiedEvents.value=false
                    // A null message makes the observer show its generic network error.
                    errorMessage.value = null
                }

                override fun onStatus(
                    statusCode: Int,
                    statusMessage: String?,
                    success: Boolean
                ) {
                    loadingState.value = false
                    verifiedEvents.value=false
                    errorMessage.value = statusMessage
                }
            }
        )
    }

    fun buildRegisterData(): RegisterData {
        // Empty strings stand in when no verification has succeeded yet.
        val code = verifyCode ?: ""
        val phonevalue = phone ?: ""
        // The country name field is always the fixed "886"; only phone and code vary.
        return RegisterData(
            countryCode = "886",
            phone = phonevalue,
            verifyCode = code
        )
    }

    fun sendSmsCode(phone: String) {
        loadingState.value = (true)
        loginRepository.sendSmsForResult(
            phone,
            object : ResultCallback<SendSmsResponse> {
                override fun onSuccess(response: SendSmsResponse?) {
                    loadingState.value = (false)
                    if (response != null) {
                        // A null response still clears loading but starts no countdown.
                        countDownEvents.value = (response.countDown)
                    }
                }

                override fun onError(throwable: Throwable) {
                    loadingState.value = (false)
                    errorMessage.value = (null)
                }

                override fun onStatus(
                    statusCode: Int,
                    statusMessage: String?,
                    success: Boolean
                ) {
                    loadingState.value = (false)
                    // statusMessage may be null, which leads to the same fallback text in the
                    // fragment.
                    errorMessage.value = (statusMessage)
                }
            }
        )
    }
}
