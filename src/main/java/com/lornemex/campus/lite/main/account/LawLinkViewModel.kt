/*
 * Loads the user's info as soon as the ViewModel is created and keeps its card info for
 * showCardDetails. loadUserInfo sends the whole response through the userInfo event. It stores
 * cardInfo only when the response has one, and re-runs itself on status 999. showCardDetails hands
 * the stored card to MainApplication.mainScreen, or posts an error message when no card has been
 * loaded.
 */
package com.lornemex.campus.lite.main.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.UserRepository
import com.lornemex.campus.lite.model.api.response.UserInfoResponse
import com.lornemex.campus.lite.model.api.response.bean.CardInfo
import com.lornemex.campus.lite.util.SingleLiveEvent

class UserInfoViewModel(private val userRepository: UserRepository) : ViewModel() {

    val userName = MutableLiveData<String>()
    val userEmail = MutableLiveData<String>()
    /**
     * Private and kept between loads, so a response without cardInfo leaves the previous card in
     * place.
     */
    private val cardInfo = MutableLiveData<CardInfo?>()
    private val loading = MutableLiveData<Boolean>()
    private val _errorMessage = MutableLiveData<String?>()

    val userInfo = SingleLiveEvent<UserInfoResponse>()

    val errorMessage: LiveData<String?>
        get() = _errorMessage

    /**
     * The request starts during construction, before the screen observes anything.
     */
    init {
        loadUserInfo()
    }

    fun loadUserInfo() {
        loading.value = true

        userRepository.getUserInfo(object : ResultCallback<UserInfoResponse> {
            override fun onSuccess(result: UserInfoResponse?) {
                loading.value = false

                if (result == null) return

                userName.value = result.profile?.name
                userEmail.value = result.profile?.email

                result.cardInfo?.let {
                    cardInfo.value = it
                }

                userInfo.value = result
            }

            override fun onError(throwable: Throwable) {
                loading.value = false
                _errorMessage.value = null
            }

            override fun onStatus(code: Int, msg: String, success: Boolean) {
                loading.value = false

                // Code 999: send the request again
                if (code != 999) {
                    _errorMessage.value = msg
                    return
                }

                // Calling loadUserInfo again sets loading back to true for the repeated request.
                loadUserInfo()
            }
        })
    }

    fun showCardDetails() {
        if (cardInfo.value != null) {
            // The !! relies on the null check just above. If mainScreen is null, the ?. call does
            // nothing and no error is posted.
            MainApplication.mainScreen?.addCard(cardInfo.value!!)
        } else {
            // Show error message or prompt for feedback
            _errorMessage.value = "未取得卡號資訊，請至許願池回報狀況，謝謝您！"
        }
    }
}
