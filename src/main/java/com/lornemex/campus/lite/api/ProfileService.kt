/*
 * Declares the authenticated profile endpoints: reading and editing user info, sending and
 * verifying email, sending a key, and undoing a credit card. Every method takes both a Timestamp
 * header and an Authorization token, so the caller needs a logged-in token before any of them.
 * Each returns an unsent Retrofit Call that the caller must execute or enqueue.
 */
package com.lornemex.campus.lite.api

import com.lornemex.campus.lite.model.api.request.SendKeyBean
import com.lornemex.campus.lite.model.api.request.UndoCreditCardBean
import com.lornemex.campus.lite.model.api.request.UserEmailBean
import com.lornemex.campus.lite.model.api.request.UserInfoBean
import com.lornemex.campus.lite.model.api.request.VerifyUserEmailBean
import com.lornemex.campus.lite.model.api.response.SendKeyResponse
import com.lornemex.campus.lite.model.api.response.UserInfoEditResponse
import com.lornemex.campus.lite.model.api.response.UserInfoResponse
import com.lornemex.campus.lite.model.api.response.VerifyUserEmailResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * GET is used only for reading the profile. Edits use PUT, and the email, key and credit-card
 * actions use POST with a JSON body.
 */
interface ProfileService {

    /**
     * Takes no body or query, so the user is identified only by the Authorization token.
     */
    @GET("/mobile/profile")
    fun getUserProfile(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") token: String
    ): Call<UserInfoResponse>

    /**
     * Returns UserInfoEditResponse rather than Call<Any>, so the caller can read the server's
     * reply to the edit.
     */
    @PUT("/mobile/profile/edit")
    fun editUserInfo(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") token: String,
        @Body userInfoBean: UserInfoBean
    ): Call<UserInfoEditResponse>

    /**
     * The response body is not modelled, so a caller can only check whether the call succeeded.
     */
    @POST("/mobile/profile/sendEmail")
    fun sendEmail(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") token: String,
        @Body bean: UserEmailBean
    ): Call<Any>

    /**
     * Returns VerifyUserEmailResponse, so the caller gets the verification outcome as a parsed
     * object.
     */
    @POST("/mobile/profile/verifyEmail")
    fun verifyUserEmail(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") token: String,
        @Body bean: VerifyUserEmailBean
    ): Call<VerifyUserEmailResponse>

    /**
     * Sends a SendKeyBean and parses the reply into SendKeyResponse.
     */
    @POST("/mobile/profile/sendKey")
    fun sendKey(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") token: String,
        @Body bean: SendKeyBean
    ): Call<SendKeyResponse>

    /**
     * The result is typed Call<Any>, so its body is not parsed into a model.
     */
    @POST("/mobile/profile/undoCreditCard")
    fun undoCreditCard(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") token: String,
        @Body bean: UndoCreditCardBean
    ): Call<Any>
}

typealias UserService = ProfileService
