/*
 * Drives the second registration step (RegisterFragment, bound into register_fragment through
 * RegisterBinding). The RegisterData passed in already holds the phone and SMS code verified in the
 * first step; the fragment fills in user name, password, identity and gender through the setters and
 * hands the birth date to submit. Input errors go out as codes on errorCode, server messages on
 * message, and a successful registration saves the login response and credentials like a login and
 * posts the user type on registerResult.
 */
package com.lornemex.campus.lite.main.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model.RegisterData
import com.lornemex.campus.lite.model.api.response.LoginResponse
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.repository.LoginRepository
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.util.SingleLiveEvent
import java.util.Calendar

class RegisterViewModel(private val repository: LoginRepository,
                         private val data: RegisterData) : ViewModel() {

    val loading = MutableLiveData(false)

    /** Set by the fragment from its user name and password patterns; drive the two check icons. */
    val usernameValid = MutableLiveData(false)
    val passwordValid = MutableLiveData(false)

    /** Whether the password field shows plain text; starts hidden. */
    val passwordVisible = MutableLiveData(false)

    /** The text of the message label. */
    val messageData = MutableLiveData<String>()

    /** One of the codes below, or null after a failed request. */
    private val _errorCode = SingleLiveEvent<Int?>()
    val errorCode: LiveData<Int?>
        get() = _errorCode

    private val _message = SingleLiveEvent<String?>()
    val message: LiveData<String?>
        get() = _message

    /** first is the user type code, second true: the same pair a login posts. */
    private val _registerResult = MutableLiveData<Pair<Int, Boolean>>()
    val registerResult: LiveData<Pair<Int, Boolean>>
        get() = _registerResult

    val usernameErrorCode = 1
    val passwordErrorCode = 2
    val yearErrorCode = 3
    val monthErrorCode = 4
    val dayErrorCode = 5
    val identityErrorCode = 6
    val genderErrorCode = 7

    fun setUsername(username: String) {
        data.userName = username
    }

    fun setPassword(password: String) {
        data.password = password
    }

    /** -1 is the spinner's prompt row, i.e. nothing chosen. */
    fun setSchoolIndex(index: Int) {
        data.identity = index
    }

    fun setMajorIndex(index: Int) {
        data.gender = index
    }

    /** Asks the server whether the user name is free for this phone. */
    fun checkUsername() {
        if (usernameValid.value != true) {
            _errorCode.value = usernameErrorCode
            return
        }
        loading.value = true
        repository.checkName(data.phone, data.userName, object : ResultCallback<Any> {
            override fun onSuccess(response: Any?) {
                loading.value = false
            }

            override fun onError(t: Throwable) {
                loading.value = false
                _errorCode.value = null
            }

            override fun onStatus(code: Int, message: String?, unknownCode: Boolean) {
                loading.value = false
                usernameValid.value = false
                _message.value = message
            }
        })
    }

    /** Checks the form in order and reports only the first error; month is 1-based. */
    fun submit(year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        val error = when {
            usernameValid.value != true -> usernameErrorCode
            passwordValid.value != true -> passwordErrorCode
            year < 1900 || year > calendar.get(Calendar.YEAR) -> yearErrorCode
            month < 1 || month > 12 -> monthErrorCode
            day < 1 || day > calendar.apply { clear(); set(year, month - 1, 1) }
                .getActualMaximum(Calendar.DAY_OF_MONTH) -> dayErrorCode
            data.identity < 0 -> identityErrorCode
            data.gender < 0 -> genderErrorCode
            else -> null
        }
        if (error != null) {
            _errorCode.value = error
            return
        }
        data.birthday = String.format("%04d-%02d-%02d", year, month, day)
        loading.value = true
        repository.register(data, object : ResultCallback<LoginResponse> {
            override fun onSuccess(response: LoginResponse?) {
                loading.value = false
                if (response != null) {
                    repository.saveLoginResponse(response)
                    repository.saveCredentials(data.phone, data.password)
                    _registerResult.value =
                        Pair(response.userConfig?.userType ?: UserTypeUtil.UserTypeEnum.Guest.code, true)
                }
            }

            override fun onError(t: Throwable) {
                loading.value = false
                _errorCode.value = null
            }

            override fun onStatus(code: Int, message: String?, unknownCode: Boolean) {
                loading.value = false
                _message.value = message
            }
        })
    }
}
