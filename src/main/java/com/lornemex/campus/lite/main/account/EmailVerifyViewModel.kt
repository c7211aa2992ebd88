/*
 * Runs email verification in two steps. sendVerifyCode checks the address format and passes it to
 * userRepository.updateUserEmail. verifyEmail submits the address and code, and on success stores
 * the returned token and profile in the LoginData Paper book. Both steps set loading while a
 * request runs. They report through the errorMessage and successMessage events, plus a countdown
 * that starts at 60 once a code request succeeds. A status code of 999 makes either step call
 * itself again with the same arguments.
 */
package com.lornemex.campus.lite.main.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.model.api.request.UserEmailBean
import com.lornemex.campus.lite.model.api.request.VerifyUserEmailBean
import com.lornemex.campus.lite.model.api.response.VerifyUserEmailResponse
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.UserRepository
import com.lornemex.campus.lite.util.SingleLiveEvent

import io.paperdb.Paper

import java.util.regex.Pattern

class EmailVerifyViewModel(private val userRepository: UserRepository) : ViewModel() {

    private val emailPattern =
        Pattern.compile("^[_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]{1,6}?\$")

    private val _loading = MutableLiveData<Boolean>()
    val errorMessage = SingleLiveEvent<String?>()
    val successMessage = SingleLiveEvent<String>()
    /**
     * Kept private so that only this class can set the countdown; the screen reads it through
     * countdown.
     */
    private val _countdown = SingleLiveEvent<Int>()

    val loading: LiveData<Boolean>
        get() = _loading

    val countdown: LiveData<Int>
        get() = _countdown

    fun sendVerifyCode(toEmail: String) {
        // Validate email format
        if (!emailPattern.matcher(toEmail).find()) {
            errorMessage.value = "信箱格式不符合"
            return
        }

        _loading.value = true

        userRepository.updateUserEmail(UserEmailBean(toEmail), object : ResultCallback<Any> {
            override fun onSuccess(result: Any?) {
                _loading.value = false

                // A null result leaves the countdown unset, so only a non-null success starts it.
                if (result != null) {
                    _countdown.value = 60
                }
            }

            override fun onError(throwable: Throwable) {
                _loading.value = false
                errorMessage.value = null
            }

            override fun onStatus(code: Int, msg: String, success: Boolean) {
                _loading.value = false

                // Code 999: send the request again
                if (code != 999) {
                    errorMessage.value = msg
                    return
                }

                // Calling sendVerifyCode again repeats the format check and sets loading back to
                // true for the new request.
                sendVerifyCode(toEmail)
            }
        })
    }

    fun verifyEmail(toEmail: String, verifyCode: String) {
        // Client-side pre-validation — reject empty inputs before sending the request
        if (toEmail.isEmpty()) {
            errorMessage.value = "請輸入信箱"
            return
        }

        if (verifyCode.isEmpty()) {
            errorMessage.value = "請輸入驗證碼"
            return
        }

        _loading.value = true

        userRepository.verifyUserEmail(VerifyUserEmailBean(toEmail, verifyCode), object : ResultCallback<VerifyUserEmailResponse> {
            override fun onSuccess(result: VerifyUserEmailResponse?) {
                if (result == null) {
                    _loading.value = false
                    return
                }

                // A missing token is written as an empty string, so a successful response always
                // replaces any earlier token.
                Paper.book(DataType.LoginData.name).write(PrefKey.token.name, result.token ?: "")

                // The profile is only written when present, so a stored profile survives a
                // response that has none.
                result.profile?.let {
                    Paper.book(DataType.LoginData.name).write(PrefKey.userProfile.name, it)
                }

                successMessage.value = "驗證完成！"

                _loading.value = false
            }

            override fun onError(throwable: Throwable) {
                _loading.value = false
                errorMessage.value = null
            }

            override fun onStatus(code: Int, msg: String, success: Boolean) {
                _loading.value = false

                // Code 999: send the request again
                if (code != 999) {
                    errorMessage.value = msg
                    return
                }

                // Calling verifyEmail again repeats the empty-input checks before sending the
                // request.
                verifyEmail(toEmail, verifyCode)
            }
        })
    }
}
