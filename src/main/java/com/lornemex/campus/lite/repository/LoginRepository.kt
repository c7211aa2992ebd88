/*
 * Wraps the account web calls (login, registration, password reset, SMS send and verify, name
 * check) and saves what a login returns with Paper. Each public request method builds a request
 * bean and passes Analytics.currentTime, as a string, as the first argument. It then enqueues the
 * call on a LoginService made from the injected Retrofit. A private Callback class per call sends
 * transport failures to ResultCallback.onError and gives HTTP responses to ServiceFactory, which
 * decides success or error. None of the request paths here call saveLoginResponse or
 * saveCredentials, so callers must call them after a successful login for anything to be stored.
 */
package com.lornemex.campus.lite.repository

import com.lornemex.campus.lite.api.LoginService
import com.lornemex.campus.lite.data.AesCrypto
import com.lornemex.campus.lite.data.Analytics
import com.lornemex.campus.lite.data.Analytics.DeviceInfoKey
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.model.LoginData
import com.lornemex.campus.lite.model.RegisterData
import com.lornemex.campus.lite.model.api.request.CheckNameBean
import com.lornemex.campus.lite.model.api.request.DeviceInfoBean
import com.lornemex.campus.lite.model.api.request.LoginBean
import com.lornemex.campus.lite.model.api.request.RegisterBean
import com.lornemex.campus.lite.model.api.request.ResetPwdBean
import com.lornemex.campus.lite.model.api.request.SendSmsBean
import com.lornemex.campus.lite.model.api.request.VerifySmsBean
import com.lornemex.campus.lite.model.api.response.LoginResponse
import com.lornemex.campus.lite.model.api.response.SendSmsResponse
import com.lornemex.campus.lite.model.api.response.bean.InfoConfig
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil

import io.paperdb.Paper

import retrofit2.Retrofit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.google.gson.Gson

/**
 * 登入/註冊 Repository
 */
class LoginRepository(
    private val factory: ServiceFactory,
    private val retrofit: Retrofit
) {

    /**
     * Asks Retrofit for a LoginService implementation each time a request is sent; no instance is
     * kept in a field.
     */
    private fun loginService(): LoginService = retrofit.create(LoginService::class.java)

    /**
     * Joins the factory's advertising and FCM tokens with platform, OS version, model and device
     * token from Analytics.deviceInfo. All four keys must be present, because !! throws
     * NullPointerException on a missing one. The platform entry must also parse as an Int, or
     * toInt throws NumberFormatException; for example "2" becomes 2.
     */
    private fun buildDeviceInfo(): DeviceInfoBean {
        val tracker = Analytics
        val deviceInfo = tracker.deviceInfo
        return DeviceInfoBean(
            factory.advertisingId,
            deviceInfo[DeviceInfoKey.platform]!!.toInt(),
            deviceInfo[DeviceInfoKey.osVersion]!!,
            deviceInfo[DeviceInfoKey.deviceModel]!!,
            deviceInfo[DeviceInfoKey.deviceToken]!!,
            factory.fcmToken
        )
    }

    /**
     * Sets Analytics.lastTrackTime to the current time before sending, which is the only
     * difference from calling requestLogin directly.
     */
    fun login(data: LoginData, callback: ResultCallback<LoginResponse>) {
        Analytics.lastTrackTime = Analytics.currentTime
        requestLogin(data, callback)
    }

    /**
     * A null response writes nothing. Otherwise the token is always written (an empty string when
     * absent) and so is the info config list (an empty ArrayList when absent), so values from an
     * earlier login are replaced. Profile, user config, text config, track id and user id are
     * written only when non-null, so an earlier stored value stays if the new response leaves it
     * out.
     */
    fun saveLoginResponse(loginResponse: LoginResponse?) {
        loginResponse?.let {
            Paper.book(DataType.LoginData.name).write(PrefKey.token.name, it.token ?: "")
            it.profile?.let { profile ->
                Paper.book(DataType.LoginData.name).write(PrefKey.userProfile.name, profile)
            }
            // Finds the user type enum whose code equals userConfig.userType. If several match,
            // the first in declaration order wins; if none match, the current user type is left as
            // it was.
            it.userConfig?.let { userConfig ->
                val userTypeEnum = UserTypeUtil.UserTypeEnum.values().filter { e ->
                    e.code == userConfig.userType
                }
                if (userTypeEnum.isNotEmpty()) {
                    UserTypeUtil.setUserType(userTypeEnum[0])
                }
            }
            it.userConfig?.let { userConfig ->
                Paper.book(DataType.UserConfig.name).write(PrefKey.userConfig.name, userConfig)
            }
            it.textConfig?.let { textConfig ->
                Paper.book(DataType.TextConfig.name).write(PrefKey.textConfig.name, textConfig)
            }
            Paper.book(DataType.InfoConfig.name).write(PrefKey.infoConfigs.name, it.infoConfigs ?: ArrayList<InfoConfig>())
            it.track_id?.let { trackId ->
                Paper.book(DataType.LoginResponse.name).write(PrefKey.loginTrackId.name, trackId)
            }
            it.user_id?.let { userId ->
                Paper.book(DataType.LoginResponse.name).write(PrefKey.loginUserId.name, userId)
            }
        }
    }

    /**
     * Both values go through AesCrypto.encrypt before storage, so whoever reads PrefKey.acc and
     * PrefKey.pwd back must decrypt them.
     */
    fun saveCredentials(acc: String, pwd: String) {
        Paper.book(DataType.LoginData.name).write(PrefKey.acc.name, AesCrypto.encrypt(acc))
        Paper.book(DataType.LoginData.name).write(PrefKey.pwd.name, AesCrypto.encrypt(pwd))
    }

    /**
     * Sends the timestamp string and a LoginBean carrying fresh device info plus the caller's
     * country code, account and password. The result reaches callback only through LoginCallback.
     */
    fun requestLogin(data: LoginData, callback: ResultCallback<LoginResponse>) {
        val tracker = Analytics
        loginService()
            .login(
                tracker.currentTime.toString(), LoginBean(
                    device = buildDeviceInfo(),
                    countryCode = data.countryCode,
                    phone = data.account,
                    password = data.password
                )
            )
            .enqueue(LoginCallback(callback, this))
    }

    /**
     * A guest track id stored under the GuestResponse book replaces whatever trackId the caller
     * set on data; without a stored one, the caller's value is sent. data is changed in place, so
     * the caller sees the new trackId and device afterwards.
     */
    fun register(data: RegisterData, callback: ResultCallback<LoginResponse>) {
        (Paper.book(DataType.GuestResponse.name).read<String>(PrefKey.guestTrackId.name))?.let {
            data.trackId = it
        }
        data.device = buildDeviceInfo()
        val tracker = Analytics
        loginService()
            .register(
                tracker.currentTime.toString(), RegisterBean(
                    device = buildDeviceInfo(),
                    track_id = data.trackId,
                    verifyCode = data.verifyCode,
                    countryCode = data.countryCode,
                    phone = data.phone,
                    username = data.userName,
                    password = data.password,
                    birthday = data.birthday,
                    identity = data.identity,
                    gender = data.gender
                )
            )
            .enqueue(RegisterCallback(callback, this, data))
    }

    /**
     * The caller builds the whole ResetPwdBean. The callback keeps it so it can be handed, as Gson
     * JSON, to ServiceFactory with the response.
     */
    fun resetPassword(resetPwdBean: ResetPwdBean, callback: ResultCallback<Any>) {
        val tracker = Analytics
        loginService()
            .resetPassword(tracker.currentTime.toString(), resetPwdBean)
            .enqueue(ResetPasswordCallback(callback, this, resetPwdBean))
    }

    /**
     * Goes through LoginService.forgetPassword, not LoginService.sendSms, and the response body is
     * untyped. Like buildDeviceInfo, it needs a numeric platform entry in Analytics.deviceInfo.
     */
    fun sendSms(phone: String, callback: ResultCallback<Any>) {
        val tracker = Analytics
        val bean = SendSmsBean(
            "886",
            phone,
            factory.advertisingId,
            tracker.deviceInfo[DeviceInfoKey.platform]!!.toInt()
        )

        loginService()
            .forgetPassword(
                tracker.currentTime.toString(), bean
            )
            .enqueue(SendSmsCallback(callback, this, bean))
    }

    /**
     * Builds the same bean as sendSms but sends it through LoginService.sendSms, so the callback
     * receives a typed SendSmsResponse.
     */
    fun sendSmsForResult(phone: String, callback: ResultCallback<SendSmsResponse>) {
        val tracker = Analytics
        val bean = SendSmsBean(
            "886",
            phone,
            factory.advertisingId,
            tracker.deviceInfo[DeviceInfoKey.platform]!!.toInt()
        )

        loginService()
            .sendSms(
                tracker.currentTime.toString(), bean
            )
            .enqueue(SendSmsResultCallback(callback, this, bean))
    }

    /**
     * The bean holds only the fixed "886" first field, the phone and the code the user entered,
     * with no device info.
     */
    fun verifySms(phone: String, smsCode: String, callback: ResultCallback<Any>) {
        val tracker = Analytics
        val bean = VerifySmsBean(
            "886",
            phone,
            smsCode
        )
        loginService()
            .verifySms(
                tracker.currentTime.toString(), bean
            )
            .enqueue(VerifySmsCallback(callback, this, bean))
    }

    /**
     * Uses the same fixed "886" first field as the SMS calls, together with the phone and the
     * wanted user name.
     */
    fun checkName(phone: String, userName: String, callback: ResultCallback<Any>) {
        val bean = CheckNameBean("886", phone, userName)
        loginService()
            .checkName(Analytics.currentTime.toString(), bean)
            .enqueue(CheckNameCallback(callback, this, bean))
    }

    /**
     * Only this callback uses handleResponse without extra data; every other callback passes a
     * JSON string to handleResponseWithData.
     */
    private class LoginCallback(
        private val callback: ResultCallback<LoginResponse>,
        private val repository: LoginRepository
    ) : Callback<LoginResponse> {
        override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
            repository.factory.handleResponse(response, callback)
        }

        override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
            callback.onError(t)
        }
    }

    private class RegisterCallback(
        private val callback: ResultCallback<LoginResponse>,
        private val repository: LoginRepository,
        private val data: RegisterData
    ) : Callback<LoginResponse> {
        override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
            repository.factory.handleResponseWithData(
                response,
                callback,
                Gson().toJson(data)
            )
        }

        override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
            callback.onError(t)
        }
    }

    private class ResetPasswordCallback(
        private val callback: ResultCallback<Any>,
        private val repository: LoginRepository,
        private val bean: ResetPwdBean
    ) : Callback<Any> {
        /**
         * The bean is turned into JSON again on every response, so later changes to the caller's
         * ResetPwdBean object appear in what ServiceFactory receives.
         */
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            repository.factory.handleResponseWithData(
                response,
                callback,
                Gson().toJson(bean)
            )
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onError(t)
        }
    }

    private class SendSmsCallback(
        private val callback: ResultCallback<Any>,
        private val repository: LoginRepository,
        private val bean: SendSmsBean
    ) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            repository.factory.handleResponseWithData(
                response,
                callback,
                Gson().toJson(bean)
            )
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onError(t)
        }
    }

    private class SendSmsResultCallback(
        private val callback: ResultCallback<SendSmsResponse>,
        private val repository: LoginRepository,
        private val bean: SendSmsBean
    ) : Callback<SendSmsResponse> {
        override fun onResponse(call: Call<SendSmsResponse>, response: Response<SendSmsResponse>) {
            repository.factory.handleResponseWithData(
                response,
                callback,
                Gson().toJson(bean)
            )
        }

        override fun onFailure(call: Call<SendSmsResponse>, t: Throwable) {
            callback.onError(t)
        }
    }

    private class VerifySmsCallback(
        private val callback: ResultCallback<Any>,
        private val repository: LoginRepository,
        private val bean: VerifySmsBean
    ) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            repository.factory.handleResponseWithData(
                response,
                callback,
                Gson().toJson(bean)
            )
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onError(t)
        }
    }

    private class CheckNameCallback(
        private val callback: ResultCallback<Any>,
        private val repository: LoginRepository,
        private val bean: CheckNameBean
    ) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            repository.factory.handleResponseWithData(
                response, callback, Gson().toJson(bean)
            )
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onError(t)
        }
    }
}
