/*
 * Loads home-screen information and VIP promotion data. loadHomeInfo uses the public endpoint with
 * a track id for guests, and the token endpoint for every member type. Each home callback passes
 * its identifier, serialized as JSON, to factory.handleResponseWithData. loadVipPromo sends the
 * track id with a distinct id, preferring the Mixpanel one. Every request carries the current
 * Analytics time as a string.
 */
package com.lornemex.campus.lite.repository

import com.google.gson.Gson
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.api.HomeService
import com.lornemex.campus.lite.data.Analytics
import com.lornemex.campus.lite.data.Analytics.UtmParam
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.model.api.request.TrackIdBean
import com.lornemex.campus.lite.model.api.request.bean.VipPromoBean
import com.lornemex.campus.lite.model.api.response.HomeInfoResponse
import com.lornemex.campus.lite.model.api.response.VipPromoResponse
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum
import io.paperdb.Paper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class HomeRepository(private val factory: ServiceFactory, private val retrofit: Retrofit) {

    /**
     * Each access creates a new service proxy through retrofit.create.
     */
    private val homeService: HomeService
        get() = retrofit.create(HomeService::class.java)

    fun loadHomeInfo(callback: ResultCallback<HomeInfoResponse>) {
        val userType = UserTypeUtil.getUserType()
        when (userType) {
            UserTypeEnum.Guest -> {
                // A null or empty track id becomes null, so nothing is sent and the callback is
                // never called.
                val trackId = UserTypeUtil.getTrackId().takeIf { it.isNullOrEmpty().not() }
                if (trackId != null) {
                    homeService.getPublicHomeInfo(Analytics.instance.currentTime.toString(), TrackIdBean(trackId))
                        .enqueue(TrackIdHomeCallback(callback, trackId))
                }
            }

            UserTypeEnum.FreeMember,
            UserTypeEnum.ProSubscriber,
            UserTypeEnum.VipSubscriber,
            UserTypeEnum.TrialMember,
            UserTypeEnum.LearningSubscriber,
            UserTypeEnum.EfficientSubscriber -> {
                // A missing token is sent as an empty string rather than skipping the request.
                val token = Paper.book(DataType.LoginData.name).read<String>(PrefKey.token.name).orEmpty()
                homeService.getHomeInfo(Analytics.instance.currentTime.toString(), token)
                    .enqueue(TokenHomeCallback(callback, token))
            }
        }
    }

    fun loadVipPromo(callback: ResultCallback<VipPromoResponse>) {
        // Falls back to the UTM src_distinct_id value when the Mixpanel API or its distinctId is
        // null.
        val srcDistinctId = MainApplication.mixpanelApi?.distinctId
            ?: UtmParam.src_distinct_id.value
        // UserTypeUtil.getTrackId() goes into the bean as is, without the emptiness check used for
        // guest home info.
        homeService.updateVipPromo(
            Analytics.instance.currentTime.toString(),
            VipPromoBean(UserTypeUtil.getTrackId(), srcDistinctId)
        )
            .enqueue(VipPromoCallback(callback))
    }

    inner class TrackIdHomeCallback(
        private val callback: ResultCallback<HomeInfoResponse>,
        private val trackId: String
    ) : Callback<HomeInfoResponse> {

        override fun onResponse(call: Call<HomeInfoResponse>, response: Response<HomeInfoResponse>) {
            // Gson turns a plain string into a quoted JSON string, so track id abc is passed as
            // "abc".
            factory.handleResponseWithData(response, callback, Gson().toJson(trackId))
        }

        override fun onFailure(call: Call<HomeInfoResponse>, t: Throwable) {
            callback.onError(t)
        }
    }

    inner class TokenHomeCallback(
        private val callback: ResultCallback<HomeInfoResponse>,
        private val token: String
    ) : Callback<HomeInfoResponse> {
        override fun onResponse(call: Call<HomeInfoResponse>, response: Response<HomeInfoResponse>) {
            // The login token is likewise passed as a quoted JSON string.
            factory.handleResponseWithData(response, callback, Gson().toJson(token))
        }

        override fun onFailure(call: Call<HomeInfoResponse>, t: Throwable) {
            callback.onError(t)
        }
    }

    inner class VipPromoCallback(private val callback: ResultCallback<VipPromoResponse>) :
        Callback<VipPromoResponse> {
        override fun onResponse(call: Call<VipPromoResponse>, response: Response<VipPromoResponse>) {
            // Uses handleResponse with no extra data, unlike the home callbacks.
            factory.handleResponse(response, callback)
        }

        override fun onFailure(call: Call<VipPromoResponse>, t: Throwable) {
            callback.onError(t)
        }
    }

}
