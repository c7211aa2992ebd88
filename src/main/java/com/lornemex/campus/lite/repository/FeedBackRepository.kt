/*
 * Sends user feedback to the backend through Retrofit, choosing a guest or a member request from
 * the current user type. Guest requests carry the guest track id from Paper storage, and member
 * requests carry the stored login token. Both put the current time, as a string, in the call.
 * Responses go through the ServiceFactory's handleResponse, while transport failures go straight
 * to callback.onError. FeedBackType pairs each feedback kind with an optional code and an input
 * flag.
 */
package com.lornemex.campus.lite.repository

import com.lornemex.campus.lite.api.FeedbackService
import com.lornemex.campus.lite.data.Analytics
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.model.api.request.FeedBackBean
import com.lornemex.campus.lite.model.api.request.GuestFeedBackBean
import com.lornemex.campus.lite.model.api.request.bean.FeedBackInfo
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum
import io.paperdb.Paper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class FeedBackRepository(private val factory: ServiceFactory, private val retrofit: Retrofit) {

    /**
     * Each access builds a fresh service proxy through retrofit.create.
     */
    private val feedBackService: FeedbackService
        get() = retrofit.create(FeedbackService::class.java)

    fun submitFeedBack(type: Int, title: String?, content: String?, info: FeedBackInfo?, callback: ResultCallback<Any>) {
        when (UserTypeUtil.getUserType()) {
            UserTypeEnum.Guest -> {
                // Guest feedback needs the track id saved under the GuestResponse book.
                val guestTrackId = Paper.book(DataType.GuestResponse.name).read<String>(PrefKey.guestTrackId.name)
                // With no stored track id nothing is sent and the callback is never called.
                if (guestTrackId != null)
                    sendGuestFeedBack(GuestFeedBackBean(guestTrackId, type, title, content, info), callback)
            }

            UserTypeEnum.FreeMember,
            UserTypeEnum.ProSubscriber,
            UserTypeEnum.VipSubscriber,
            UserTypeEnum.TrialMember,
            UserTypeEnum.LearningSubscriber,
            UserTypeEnum.EfficientSubscriber -> sendFeedBack(FeedBackBean(type, title, content, info), callback)
        }

    }

    private fun sendFeedBack(bean: FeedBackBean, callback: ResultCallback<Any>) {
        val utcCurrentTime = Analytics.instance.currentTime
        // A missing token becomes an empty string and the request is still sent.
        val token = Paper.book(DataType.LoginData.name).read<String>(PrefKey.token.name) ?: ""

        feedBackService
            .submitFeedback(utcCurrentTime.toString(), token, bean)
            .enqueue(FeedBackCallback(callback))
    }

    private fun sendGuestFeedBack(bean: GuestFeedBackBean, callback: ResultCallback<Any>) {
        val utcCurrentTime = Analytics.instance.currentTime

        feedBackService
            .submitGuestFeedback(utcCurrentTime.toString(), bean)
            .enqueue(GuestFeedBackCallback(callback))
    }

    /**
     * Member and guest callbacks behave the same: any HTTP response goes to
     * factory.handleResponse, and a thrown failure goes to onError.
     */
    inner class FeedBackCallback(private val callback: ResultCallback<Any>) : Callback<Any> {

        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            factory.handleResponse(response, callback)
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onError(t)
        }
    }

    inner class GuestFeedBackCallback(private val callback: ResultCallback<Any>) : Callback<Any> {

        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            factory.handleResponse(response, callback)
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * Only the first entry has a null code; the rating entry and the last entry are the two with
     * isInputEnabled false.
     */
    enum class FeedBackType(val code: Int?, val isInputEnabled: Boolean) {
        選擇許願類型(null, true),
        給予評分(0, false),
        回報法規資料內容刊誤(1, true),
        回報App的錯誤(2, true),
        功能上的建議(3, true),
        合作邀約(4, true),

        Error回報(5, false)
    }

}
