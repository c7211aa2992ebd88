/*
 * Declares the home screen requests: a signed-in fetch and a public fetch, which both decode to
 * HomeInfoResponse, plus a PUT that updates the VIP promo state.
 */
package com.lornemex.campus.lite.api

import com.lornemex.campus.lite.model.api.request.TrackIdBean
import com.lornemex.campus.lite.model.api.request.bean.VipPromoBean
import com.lornemex.campus.lite.model.api.response.HomeInfoResponse
import com.lornemex.campus.lite.model.api.response.VipPromoResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface HomeService {
    /**
     * This POST has no body parameter, so Retrofit sends an empty request body and the user is
     * identified only by the Authorization header.
     */
    @POST("/mobile/home")
    fun getHomeInfo(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") authorization: String
    ): Call<HomeInfoResponse>

    /**
     * The public variant sends a TrackIdBean instead of an Authorization header.
     */
    @POST("/mobile/home/public")
    fun getPublicHomeInfo(
        @Header("Timestamp") timestamp: String,
        @Body trackIdBean: TrackIdBean
    ): Call<HomeInfoResponse>

    @PUT("/mobile/home/vipPromo")
    fun updateVipPromo(
        @Header("Timestamp") timestamp: String,
        @Body vipPromoBean: VipPromoBean
    ): Call<VipPromoResponse>
}
