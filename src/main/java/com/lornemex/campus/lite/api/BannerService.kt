/*
 * Declares the banner request: a GET that sends the track id, user type and platform as query
 * parameters and the timestamp as a header, with no Authorization.
 */
package com.lornemex.campus.lite.api

import com.lornemex.campus.lite.model.api.response.bean.InfoConfig
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface BannerService {
    @GET("/mobile/banner")
    fun getBanners(
        @Header("Timestamp") timestamp: String,
        @Query("userType") userType: String,
        @Query("platform") platform: String,
        @Query("track_id") trackId: String
    ): Call<List<InfoConfig>>
}
