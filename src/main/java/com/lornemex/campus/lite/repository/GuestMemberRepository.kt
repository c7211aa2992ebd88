/*
 * Handles guest login and the closing of guest and member sessions with the backend. Login first
 * makes sure an FCM token exists: it uses the one cached in ServiceFactory, or else fetches one
 * through FcmTokenRepository, saves it in PreferenceStore and continues. Analytics.instance is
 * shared state here. Login stamps lastTrackTime, and both close methods measure session length
 * from it and send the collected search words. Each response is handed to
 * factory.handleResponseWithData together with the request bean serialized by Gson.
 */
package com.lornemex.campus.lite.repository

import android.util.Log
import com.google.gson.Gson
import com.lornemex.campus.lite.api.GuestService
import com.lornemex.campus.lite.data.Analytics
import com.lornemex.campus.lite.data.Analytics.DeviceInfoKey
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.data.PreferenceStore
import com.lornemex.campus.lite.model.api.request.GuestBean
import com.lornemex.campus.lite.model.api.request.GuestCloseBean
import com.lornemex.campus.lite.model.api.request.MemberCloseBean
import com.lornemex.campus.lite.model.api.response.GuestResponse
import io.paperdb.Paper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class GuestMemberRepository(
    private val factory: ServiceFactory,
    private val retrofit: Retrofit,
    private val spManager: PreferenceStore
) {

    private val guestService: GuestService
        get() = retrofit.create(GuestService::class.java)

    fun guestLogin(callback: ResultCallback<GuestResponse>) {
        val respToken = factory.fcmToken
        // A null or empty cached token triggers a fresh fetch before login.
        if (respToken.isNullOrEmpty()) {
            requestFcmToken(callback)
        } else {
            requestGuestLogin(respToken, callback)
        }
    }

    private fun requestFcmToken(callback: ResultCallback<GuestResponse>) {
        val fcmTokenRepo = ReferenceFactory.instance.createFcmTokenRepository()
        fcmTokenRepo.fetchFcmToken(object : ResultCallback<String> {

            override fun onSuccess(data: String?) {
                // A null token becomes an empty string, which is still stored and used for login.
                val token = data.orEmpty()
                spManager.putString(token, PreferenceStore.StoreKey.fcmToken)
                requestGuestLogin(token, callback)
            }

            override fun onError(t: Throwable) {
                callback.onError(t)
            }

            // Status callbacks from the token fetch are ignored.
            override fun onStatus(code: Int, message: String?, isNetworkException: Boolean) {}
        })
    }

    private fun requestGuestLogin(fcmToken: String, callback: ResultCallback<GuestResponse>) {
        val analytics = Analytics.instance
        val deviceInfo = analytics.deviceInfo
        // This timestamp is both the request's time argument and the start point later used for
        // session length.
        analytics.lastTrackTime = analytics.currentTime
        // Each !! throws NullPointerException if deviceInfo lacks that key, and platform must
        // parse as an Int.
        val bean = GuestBean(
            uuid = factory.advertisingId,
            platform = deviceInfo[DeviceInfoKey.platform]!!.toInt(),
            osVer = deviceInfo[DeviceInfoKey.osVersion]!!,
            deviceModel = deviceInfo[DeviceInfoKey.deviceModel]!!,
            deviceToken = deviceInfo[DeviceInfoKey.deviceToken]!!,
            fcmToken = fcmToken
        )
        guestService.getGuest(analytics.lastTrackTime.toString(), bean)
            .enqueue(GuestLoginCallback(callback, bean))
    }

    fun closeGuestSession(callback: ResultCallback<Any>) {
        val guestTrackId = Paper.book(DataType.GuestResponse.name).read<String>(PrefKey.guestTrackId.name)
        // With no stored guest track id the method returns without sending anything or calling the
        // callback.
        if (guestTrackId == null) return
        val analytics = Analytics.instance
        val utcCurrentTime = analytics.currentTime
        // sessionLength is whole seconds, truncated: for example 95,500 ms since lastTrackTime
        // gives 95.
        val bean = GuestCloseBean(
            guestId = guestTrackId,
            usageTime = (utcCurrentTime - analytics.lastTrackTime).div(1000).toInt(),
            searchWords = analytics.getSearchWords()
        )
        guestService.closeGuestSession(utcCurrentTime.toString(), bean).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                factory.handleResponseWithData(response, callback, Gson().toJson(bean))
            }

            override fun onFailure(call: Call<Any>, error: Throwable) {
                // A transport failure is logged and passed to the callback.
                Log.e("guestClose", "upload Info error")
                callback.onError(error)
            }
        })
        // Clearing runs right after enqueueing, before any response arrives.
        analytics.clear()
    }

    fun closeMemberSession(callback: ResultCallback<Any>) {
        // A missing token or login track id is sent as an empty string.
        val token = Paper.book(DataType.LoginData.name).read<String>(PrefKey.token.name).orEmpty()
        val loginTrackId = Paper.book(DataType.LoginResponse.name).read<String>(PrefKey.loginTrackId.name).orEmpty()
        val analytics = Analytics.instance
        val bean = MemberCloseBean(
            trackId = loginTrackId,
            usageTime = (analytics.currentTime - analytics.lastTrackTime).div(1000).toInt(),
            searchWords = analytics.getSearchWords()
        )
        // Unlike the guest close, this path does not clear analytics.
        guestService
            .closeMemberSession(analytics.currentTime.toString(), token, bean)
            .enqueue(MemberCloseCallback(callback, bean))
    }

    inner class GuestLoginCallback(
        private val callback: ResultCallback<GuestResponse>,
        private val bean: GuestBean
    ) : Callback<GuestResponse> {

        override fun onResponse(call: Call<GuestResponse>, response: Response<GuestResponse>) {
            factory.handleResponseWithData(response, callback, Gson().toJson(bean))
        }

        override fun onFailure(call: Call<GuestResponse>, error: Throwable) {
            callback.onError(error)
        }
    }

    inner class MemberCloseCallback(
        private val callback: ResultCallback<Any>,
        private val bean: MemberCloseBean
    ) : Callback<Any> {

        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            factory.handleResponseWithData(response, callback, Gson().toJson(bean))
        }

        override fun onFailure(call: Call<Any>, error: Throwable) = callback.onError(error)
    }
}
