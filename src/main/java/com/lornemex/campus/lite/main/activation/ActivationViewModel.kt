/*
 * Submits an activation key to UserRepository and turns the callback into observable loading,
 * error and result state. sendKey raises loading, and each callback path lowers it again before
 * publishing. A successful response also updates the stored user type, an error publishes a null
 * message, and status 999 resends the same key.
 */
package com.lornemex.campus.lite.main.activation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.lornemex.campus.lite.model.api.response.SendKeyResponse
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.UserRepository
import com.lornemex.campus.lite.util.SingleLiveEvent

class ActivationViewModel(private val userRepository: UserRepository) : ViewModel() {

    private val keyPattern = Regex("^[A-Za-z0-9]{4}-[A-Za-z0-9]{4}-6[A-Za-z0-9]{3}-[A-Za-z0-9]{4}\$")

    private val _loading = MutableLiveData<Boolean>()
    private val _errorMessage = SingleLiveEvent<String>()
    val sendKeyResult = SingleLiveEvent<SendKeyResponse>()

    val loading: LiveData<Boolean> get() = _loading
    val errorMessage: LiveData<String> get() = _errorMessage

    fun sendKey(key: String) {
        // An empty key never reaches the repository; only the error message is published.
        if (key.isNotEmpty()) {
            _loading.value = true
            userRepository.sendKey(key, object : ResultCallback<SendKeyResponse> {
                override fun onSuccess(response: SendKeyResponse?) {
                    _loading.value = false
                    // A null response publishes nothing; it only lowers loading.
                    if (response != null) {
                        val typeCodeArray = response.userType

                        val allUserTypes = UserTypeUtil.UserTypeEnum.values()
                        val matchingTypes = arrayListOf<UserTypeUtil.UserTypeEnum>()
                        for (type in allUserTypes) {
                            val typeCode = type.code
                            // Every enum constant whose code equals response.userType is
                            // collected, and the first in declaration order is stored. For
                            // example, if only the third constant matches, that constant is set.
                            // When nothing matches or userType is null, the stored type stays
                            // unchanged, but the response is still published.
                            if (typeCodeArray != null && typeCode == typeCodeArray) {
                                matchingTypes.add(type)
                            }
                        }
                        if (matchingTypes.isNotEmpty()) {
                            UserTypeUtil.setUserType(matchingTypes[0])
                        }
                        sendKeyResult.value = response
                    }
                }

                override fun onError(t: Throwable) {
                    _loading.value = false
                    _errorMessage.value = null
                }

                override fun onStatus(statusCode: Int, message: String?, isSuccess: Boolean) {
                    _loading.value = false
                    // Status 999 repeats the request with the same key
                    if (statusCode == 999) {
                        sendKey(key)
                    } else {
                        // Any other status publishes its message, which may be null and then shows
                        // as the generic error text.
                        _errorMessage.value = message
                    }
                }
            })
        } else {
            _errorMessage.value = "請輸入序號！"
        }
    }
}
