/*
 * Declares two feedback posts. The signed-in one sends FeedBackBean with Timestamp and
 * Authorization headers, while the public one sends GuestFeedBackBean with only a Timestamp and
 * needs no token.
 */
package com.lornemex.campus.lite.api

import com.lornemex.campus.lite.model.api.request.FeedBackBean
import com.lornemex.campus.lite.model.api.request.GuestFeedBackBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface FeedbackService {
    @POST("/mobile/feedback")
    fun submitFeedback(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") authorization: String,
        @Body feedBackBean: FeedBackBean
    ): Call<Any>

    @POST("/mobile/feedback/public")
    fun submitGuestFeedback(
        @Header("Timestamp") timestamp: String,
        @Body guestFeedBackBean: GuestFeedBackBean
    ): Call<Any>
}
