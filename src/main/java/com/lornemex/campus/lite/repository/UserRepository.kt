/*
 * Wraps the user endpoints of UserService: each public method reads the stored login token, stamps
 * the request with the current time from Analytics, and enqueues an asynchronous Retrofit call.
 * Every HTTP reply, success or error alike, goes to ServiceFactory.handleResponseWithData together
 * with the caller's callback and a Gson JSON string of the method's input. Transport failures go
 * straight to callback.onError. No state is kept between calls, so the methods can run in any
 * order. When no token has been saved, each request is still sent, with an empty token.
 */
package com.lornemex.campus.lite.repository

import com.google.gson.Gson
import com.lornemex.campus.lite.api.UserService
import com.lornemex.campus.lite.model.api.request.SendKeyBean
import com.lornemex.campus.lite.model.api.request.UndoCreditCardBean
import com.lornemex.campus.lite.model.api.request.UserEmailBean
import com.lornemex.campus.lite.model.api.request.UserInfoBean
import com.lornemex.campus.lite.model.api.request.VerifyUserEmailBean
import com.lornemex.campus.lite.model.api.response.SendKeyResponse
import com.lornemex.campus.lite.model.api.response.UserInfoEditResponse
import com.lornemex.campus.lite.model.api.response.UserInfoResponse
import com.lornemex.campus.lite.model.api.response.VerifyUserEmailResponse
import com.lornemex.campus.lite.data.Analytics
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import io.paperdb.Paper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * retrofit builds a service proxy for every request and factory interprets every response; both
 * are supplied by the caller and never replaced.
 */
class UserRepository(private val factory: ServiceFactory, private val retrofit: Retrofit) {
    /**
     * 获取用户服务
     * @return UserService - 用户服务接口
     */
    private fun createUserService(): UserService {
        // 返回使用Retrofit构建的UserService实例
        return retrofit.create(UserService::class.java)
    }

    /***
        @brief: 获取用户信息
        @param callback 接口响应接口 成功返回接口数据 失败返回具体异常信息
     */
    fun getUserInfo(callback: ResultCallback<UserInfoResponse>) {
        // A fresh UserService proxy is created for each request instead of being cached in a
        // field.
        val service = createUserService()
        // The token lives in the Paper book named after DataType.LoginData under the PrefKey.token
        // key; when nothing is stored there, the request is still sent, with an empty token.
        val token = Paper.book(DataType.LoginData.name).read<String>(PrefKey.token.name) ?: ""
        // enqueue returns at once and runs the request in the background; on Android, Retrofit
        // delivers both callbacks on the main thread.
        service.getUserProfile(
            timestamp = Analytics.instance.currentTime.toString(),
            token = token
        ).enqueue(object : Callback<UserInfoResponse> {
            // Retrofit calls onResponse for any HTTP reply, including 4xx and 5xx statuses, so
            // telling success from error is left to handleResponseWithData.
            override fun onResponse(call: Call<UserInfoResponse>, response: Response<UserInfoResponse>) {
                factory.handleResponseWithData(response, callback, Gson().toJson(token))
            }

            // Reached only when no HTTP response was obtained, for example after a network error
            // or a body that failed conversion.
            override fun onFailure(call: Call<UserInfoResponse>, t: Throwable) {
                callback.onError(t)
            }

        })
    }

    /***
        @brief: 向服务器发送key值
        @param key: key
        @param callback 接口响应接口 成功返回接口数据 失败返回具体异常信息
    */
    fun sendKey(key: String, callback: ResultCallback<SendKeyResponse>) {

        val token = Paper.book(DataType.LoginData.name).read<String>(PrefKey.token.name) ?: ""
        val service = createUserService()
        // The key travels as the SendKeyBean body, while the plain key string is what gets
        // serialized for the factory.
        service.sendKey(
            timestamp = Analytics.instance.currentTime.toString(),
            token = token,
            bean = SendKeyBean(key)
        ).enqueue(object : Callback<SendKeyResponse> {
            override fun onResponse(call: Call<SendKeyResponse>, response: Response<SendKeyResponse>) {
                factory.handleResponseWithData(response, callback, Gson().toJson(key))
            }

            override fun onFailure(call: Call<SendKeyResponse>, t: Throwable) {
                callback.onError(t)
            }
        })
    }

    /***
     * brief: 更新用户邮箱
     * @param userEmailBean - 包含用户邮箱更新信息的请求对象
     * @param callback 接口响应接口 成功返回接口数据 失败返回具体异常信息
     */
    fun updateUserEmail(
        userEmailBean: UserEmailBean,
        callback: ResultCallback<Any>
    ) {
        // 从Paper中读取用户的登录令牌
        val token = Paper.book(DataType.LoginData.name).read<String>(PrefKey.token.name) ?: ""
        // 创建用户服务实例
        val service = createUserService()
        // Updating the email goes through the sendEmail endpoint, with the caller's bean sent
        // unchanged as the body.
        service.sendEmail(
            timestamp = Analytics.instance.currentTime.toString(),
            token = token,
            bean = userEmailBean
        ).enqueue(object : Callback<Any> {
            // 当接收到服务器响应时调用
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // The call is typed Any, so this endpoint has no dedicated response model and the
                // callback receives whatever the converter produced.
                factory.handleResponseWithData(
                    response,
                    callback,
                    Gson().toJson(userEmailBean)
                ) // 处理响应并交给callback
            }

            // 当请求失败时调用
            override fun onFailure(call: Call<Any>, t: Throwable) {
                callback.onError(t) // 返回错误
            }
        })
    }

    /**
     * 重置信用卡状态
     */
    fun undoCreditCard(lastFour: String, expiryDate: String, callback: ResultCallback<Any>) {
        val token = Paper.book(DataType.LoginData.name).read<String>(PrefKey.token.name) ?: ""
        val service = createUserService()
        // The bean is built once, so the object sent to the server and the one serialized for the
        // factory are the same, pairing the card's last four digits with its expiry date.
        val undoCreditCardBean = UndoCreditCardBean(lastFour, expiryDate)
        service.undoCreditCard(
            timestamp = Analytics.instance.currentTime.toString(),
            token = token,
            bean = undoCreditCardBean
        ).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                factory.handleResponseWithData(
                    response,
                    callback,
                    Gson().toJson(undoCreditCardBean)
                ) // 处理响应并交给callback
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                callback.onError(t)
            }
        })
    }

    /**
     * 更改用户信息
     */
    fun editUserInfo(
        userInfoBean: UserInfoBean,
        callback: ResultCallback<UserInfoEditResponse>
    ) {
        val token = Paper.book(DataType.LoginData.name).read<String>(PrefKey.token.name) ?: ""
        val service = createUserService()
        // The whole UserInfoBean is sent as the body and also serialized for the factory; the
        // callback gets a UserInfoEditResponse.
        service.editUserInfo(
            timestamp = Analytics.instance.currentTime.toString(),
            token = token,
            userInfoBean = userInfoBean
        ).enqueue(object : Callback<UserInfoEditResponse> {
            override fun onResponse(call: Call<UserInfoEditResponse>, response: Response<UserInfoEditResponse>) {
                factory.handleResponseWithData(
                    response,
                    callback,
                    Gson().toJson(userInfoBean)
                )
            }

            override fun onFailure(call: Call<UserInfoEditResponse>, t: Throwable) {
                callback.onError(t) // 返回错误
            }
        })
    }

    /**
     * 验证用户邮箱
     */
    fun verifyUserEmail(
        verifyUserEmailBean: VerifyUserEmailBean,
        callback: ResultCallback<VerifyUserEmailResponse>
    ) {
        val token = Paper.book(DataType.LoginData.name).read<String>(PrefKey.token.name) ?: ""
        val service = createUserService()
        // Token and timestamp are handled as in the other calls; the verification bean is both the
        // request body and the serialized input.
        service.verifyUserEmail(
            timestamp = Analytics.instance.currentTime.toString(),
            token = token,
            bean = verifyUserEmailBean
        ).enqueue(object : Callback<VerifyUserEmailResponse> {
            override fun onResponse(call: Call<VerifyUserEmailResponse>, response: Response<VerifyUserEmailResponse>) {
                factory.handleResponseWithData(
                    response,
                    callback,
                    Gson().toJson(verifyUserEmailBean)
                )
            }

            override fun onFailure(call: Call<VerifyUserEmailResponse>, t: Throwable) {
                callback.onError(t) // 返回错误
            }
        })
    }
}
