/*
 * Collects login input into the injected LoginData, validates it, and passes it to
 * LoginRepository, publishing each outcome through LiveData. The view fills the data through the
 * setters and then calls submit. A validation failure emits an error code on errors and returns
 * before any request is made. Otherwise a request starts and submitting turns true. The callback
 * then clears submitting and does one of three things: it posts the server message on
 * errorMessage, emits null on errors, or saves the response and credentials and posts the user
 * type on loginResult.
 */
package com.lornemex.campus.lite.main.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.model.LoginData
import com.lornemex.campus.lite.model.api.response.LoginResponse
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.repository.LoginRepository
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.util.SingleLiveEvent
import java.util.regex.Pattern

class LoginViewModel(private val loginRepository: LoginRepository,
                     private val loginData: LoginData)
    : ViewModel() {

    val loading = MutableLiveData<Boolean>()

    /** Whether the login form shows the password in plain text; starts hidden. */
    val passwordVisible = MutableLiveData(false)

    /**
     * A SingleLiveEvent, so each value is delivered as a one-off event. It carries
     * accountErrorCode, passwordErrorCode, or null after a failed request.
     */
    private val _errors = SingleLiveEvent<Int?>()
    val errors: LiveData<Int?>
        get() = _errors

    /**
     * The view compares values from errors against this and getAccountErrorCode (0) to tell a
     * password rejection from an account rejection.
     */
    val passwordErrorCode = 0x00000001

    private val accountErrorCode = 0x00000000

    private val _errorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?>
        get() = _errorMessage

    private val _submitting = MutableLiveData<Boolean>()
    val submitting: LiveData<Boolean>
        get() = _submitting

    /**
     * first is the user type code; second is always true in the shown code.
     */
    private val _loginResult = MutableLiveData<Pair<Int, Boolean>>()
    val loginResult: LiveData<Pair<Int, Boolean>>
        get() = _loginResult

    init {
        loading.value = false
    }

    fun setCountryCode(countryCode: String) {
        loginData.countryCode = countryCode
    }

    fun setPassword(password: String) {
        loginData.password = password
    }

    fun getAccountErrorCode(): Int {
        return accountErrorCode
    }

    fun setAccount(account: String) {
        loginData.account = account
    }

    fun submit() {
        // Validate
        var needErrorHandle = false
        // The account must be exactly 10 characters. A 9-character account emits accountErrorCode
        // and returns before the password is checked, so each submit reports at most one error.
        if (loginData.account.length != 10) {
            needErrorHandle = true
            _errors.value = accountErrorCode
        }

        if (needErrorHandle) {
            return
        }

        // The anchors make find() succeed only when the whole password is 6 to 16 letters, digits
        // or underscores. For example, "abc12" (too short) and "abc-1234" (hyphen) both fail.
        val pattern = Pattern.compile("^[a-zA-Z_0-9]{6,16}\$")
        val m = pattern.matcher(loginData.password)
        if (!m.find()) {
            needErrorHandle = true
            _errors.value = passwordErrorCode
        }

        if (needErrorHandle) {
            return
        }

        val callback = object : ResultCallback<LoginResponse> {
            override fun onError(t: Throwable) {
                _submitting.value = false
                _errors.value = null
            }

            override fun onStatus(code: Int, message: String?, unknownCode: Boolean) {
                _submitting.value = false
                _errorMessage.value = message
            }

            // A null response leaves submitting true and posts nothing.
            override fun onSuccess(response: LoginResponse?) {
                if (response != null) {
                    _submitting.value = false
                    // When present, user_id is passed to identify on both mixpanelApi and its
                    // people object before anything is saved.
                    val mixPanelId = response.user_id
                    if (mixPanelId != null) {
                        MainApplication.mixpanelApi?.identify(mixPanelId)
                        MainApplication.mixpanelApi?.people?.identify(mixPanelId)
                    }
                    loginRepository.saveLoginResponse(response)
                    loginRepository.saveCredentials(loginData.account, loginData.password)
                    // Falls back to the Guest code when the response has no userConfig or no
                    // userType.
                    _loginResult.value =
                        Pair(response.userConfig?.userType ?: UserTypeUtil.UserTypeEnum.Guest.code, true)
                }
            }

        }
        loginRepository.requestLogin(loginData, callback)

        // Marks the request as pending; the callback branches set it back to false.
        _submitting.value = true
    }

}
