/*
 * Declares the account requests for sign-up, login and password reset. None of them sends an
 * Authorization header; each carries a Timestamp header and a request bean. register and login
 * both decode to LoginResponse, so both return the same shape.
 */
package com.lornemex.campus.lite.api

import com.lornemex.campus.lite.model.api.request.CheckNameBean
import com.lornemex.campus.lite.model.api.request.LoginBean
import com.lornemex.campus.lite.model.api.request.RegisterBean
import com.lornemex.campus.lite.model.api.request.ResetPwdBean
import com.lornemex.campus.lite.model.api.request.SendSmsBean
import com.lornemex.campus.lite.model.api.request.VerifySmsBean
import com.lornemex.campus.lite.model.api.response.LoginResponse
import com.lornemex.campus.lite.model.api.response.SendSmsResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface AuthService {
    /**
     * Only sendSms returns a typed body. verifySms and checkName answer with Call<Any>, so they
     * expose no typed fields.
     */
    @POST("/mobile/signUp/sendSMS")
    fun sendSms(
        @Header("Timestamp") timestamp: String,
        @Body sendSmsBean: SendSmsBean
    ): Call<SendSmsResponse>

    @POST("/mobile/signUp/verifySMS")
    fun verifySms(
        @Header("Timestamp") timestamp: String,
        @Body verifySmsBean: VerifySmsBean
    ): Call<Any>

    @POST("/mobile/signUp/checkName")
    fun checkName(
        @Header("Timestamp") timestamp: String,
        @Body checkNameBean: CheckNameBean
    ): Call<Any>

    @POST("/mobile/signUp")
    fun register(
        @Header("Timestamp") timestamp: String,
        @Body registerBean: RegisterBean
    ): Call<LoginResponse>

    /**
     * Reuses SendSmsBean as its body, the same type that sendSms posts.
     */
    @POST("/mobile/login/forget")
    fun forgetPassword(
        @Header("Timestamp") timestamp: String,
        @Body sendSmsBean: SendSmsBean
    ): Call<Any>

    /**
     * Login is a PUT, not a POST, and so is resetPassword.
     */
    @PUT("/mobile/login")
    fun login(
        @Header("Timestamp") timestamp: String,
        @Body loginBean: LoginBean
    ): Call<LoginResponse>

    @PUT("/mobile/login/reset")
    fun resetPassword(
        @Header("Timestamp") timestamp: String,
        @Body resetPwdBean: ResetPwdBean
    ): Call<Any>
}

typealias LoginService = AuthService
