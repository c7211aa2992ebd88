/*
 * Declares the guest session requests. Fetching a guest record and closing a guest session need
 * only a Timestamp header and a request bean.
 */
package com.lornemex.campus.lite.api

import com.lornemex.campus.lite.model.api.request.GuestBean
import com.lornemex.campus.lite.model.api.request.GuestCloseBean
import com.lornemex.campus.lite.model.api.request.MemberCloseBean
import com.lornemex.campus.lite.model.api.response.GuestResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface GuestService {
    @POST("/mobile/home/guest")
    fun getGuest(@Header("Timestamp") timestamp: String, @Body guestBean: GuestBean): Call<GuestResponse>

    @POST("/mobile/home/guestClose")
    fun closeGuestSession(@Header("Timestamp") timestamp: String, @Body guestCloseBean: GuestCloseBean): Call<Any>

    /**
     * This is the only method here that needs a token, and its body is a MemberCloseBean rather
     * than a GuestCloseBean.
     */
    @POST("/mobile/home/close")
    fun closeMemberSession(@Header("Timestamp") timestamp: String, @Header("Authorization") authorization: String, @Body memberCloseBean: MemberCloseBean): Call<Any>
}
