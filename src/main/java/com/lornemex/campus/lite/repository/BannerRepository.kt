/*
 * Fetches the banner configuration for the current user role, platform and track ID through
 * BannerService, and passes the list to the callback via ServiceFactory.
 */
package com.lornemex.campus.lite.repository

import com.google.gson.Gson
import com.lornemex.campus.lite.api.BannerService
import com.lornemex.campus.lite.model.api.response.bean.InfoConfig
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.data.Analytics
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class BannerRepository(private val factory: ServiceFactory, private val retrofit: Retrofit) {
    /**
     * 获取Banner服务
     * @return BannerService - Banner服务
     */
    private fun createBannerService(): BannerService {
        // A new proxy is created on every fetch.
        return retrofit.create(BannerService::class.java)
    }

    fun fetchBannerConfig(callback: ResultCallback<List<InfoConfig>>) {
        val service = createBannerService()

        val currentTimestamp = Analytics.instance.currentTime.toString()
        // The role is sent as the numeric code of the user type, converted to text.
        val roleId = UserTypeUtil.getUserType().code.toString()
        // A missing platform entry in deviceInfo is sent as an empty terminal instead of failing.
        val platformName = Analytics.instance.deviceInfo[Analytics.DeviceInfoKey.platform] ?: ""
        var trackId = UserTypeUtil.getTrackId()
        service.getBanners(
            timestamp = currentTimestamp,
            userType = roleId,
            platform = platformName,
            trackId = trackId
        ).enqueue(object : Callback<List<InfoConfig>> {
            // Every HTTP reply, errors included, goes to handleResponseWithData; transport
            // failures go to onError below.
            override fun onResponse(
                call: Call<List<InfoConfig>>,
                response: Response<List<InfoConfig>>
            ) {
                factory.handleResponseWithData(response, callback, Gson().toJson(""))
            }

            override fun onFailure(call: Call<List<InfoConfig>>, t: Throwable) {
                callback.onError(t)
            }
        })
    }
}
