/*
 * Holds the reset request and form state for ResetPwdFragment: setters fill the request bean, the
 * fragment drives phoneValid and passwordsMatch, and submit checks them before calling the
 * repository. Results come back as one-shot error codes or messages, or as a resetSuccess update.
 */
package com.lornemex.campus.lite.main.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model.api.request.ResetPwdBean
import com.lornemex.campus.lite.repository.LoginRepository
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.util.SingleLiveEvent

class ResetPwdViewModel(
    private val loginRepository: LoginRepository,
    private var resetPwdBean: ResetPwdBean
) : ViewModel() {

    /**
     * These codes go out on errorCode and are matched by the fragment; conflictCode has no case
     * there, so it shows the network-error text.
     */
    val noCodeError = 0
    val failureCode = 1
    val conflictCode = 2

    /**
     * All four flags start at false, which the !! reads in submit and in the fragment's visibility
     * toggles depend on.
     */
    val phoneValid = MutableLiveData<Boolean>().apply { value = false }
    val passwordsMatch = MutableLiveData<Boolean>().apply { value = false }
    val newPasswordVisible = MutableLiveData<Boolean>().apply { value = false }
    val confirmPasswordVisible = MutableLiveData<Boolean>().apply { value = false }

    private val _errorCode = SingleLiveEvent<Int>()
    val errorCode: LiveData<Int> get() = _errorCode
    val errorMessage = SingleLiveEvent<String>()
    private val _resetSuccess = MutableLiveData<Any?>()
    val resetSuccess: LiveData<Any?> get() = _resetSuccess

    fun setVerifyCode(verifyCode: String) {
        resetPwdBean.verifyCode = verifyCode
    }

    fun setNewPassword(newPassword: String) {
        resetPwdBean.newPassword = newPassword
    }

    fun submit() {
        // 检查验证码是否为空
        if (resetPwdBean.verifyCode.isNullOrEmpty()) {
            _errorCode.value = noCodeError
            return
        }

        if (phoneValid.value!! && passwordsMatch.value!!) {
            // 发起密码重置请求
            loginRepository.resetPassword(resetPwdBean, object : ResultCallback<Any> {
                override fun onError(t: Throwable) {
                    _errorCode.value = conflictCode
                }

                override fun onSuccess(data: Any?) {
                    // postValue delivers the success update on the main thread, whatever thread
                    // the callback runs on.
                    _resetSuccess.postValue(null)
                }

                override fun onStatus(code: Int, message: String?, data: Boolean) {
                    // Server status replies skip the code table, and their message text is shown
                    // directly in the hint.
                    errorMessage.value = message
                }
            })
            return
        }
        // Reached when the new password fails the pattern or the two entries differ.
        _errorCode.value = failureCode
    }

}
