/*
 * Builds each network-backed repository with a Retrofit instance and this factory, and provides
 * the shared response handling those repositories call back into. Each create call makes a new
 * retrofit factory from GanderInterceptor(context).showNotification(true): an BackendRetrofitFactory
 * for most repositories and an ImgurRetrofitFactory for ImgurRepository. handleResponse maps the
 * status code to success or status callbacks. handleResponseWithData adds a re-login on 401, an error on 500, and a feedback
 * report carrying the URL and the request data.
 */
package com.lornemex.campus.lite.repository

import android.content.Context
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.api.BackendRetrofitFactory
import com.lornemex.campus.lite.api.ApiErrorParser
import com.lornemex.campus.lite.api.ImgurRetrofitFactory
import com.lornemex.campus.lite.data.AesCrypto
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.data.PreferenceStore
import com.lornemex.campus.lite.model.LoginData
import com.lornemex.campus.lite.model.api.response.LoginResponse
import com.ashokvarma.gander.GanderInterceptor
import io.paperdb.Paper
import retrofit2.Response

/**
 * context is kept for the factory's lifetime and reused for every PreferenceStore, helper and
 * retrofit factory it creates.
 */
class ServiceFactory constructor(private val context: Context) {

    fun createAdvertisingIdHelper() : AdvertisingIdHelper {
        return AdvertisingIdHelper(context)
    }

    fun createBannerRepository() : BannerRepository {
        // A new BackendRetrofitFactory is built on every create call rather than being kept in a
        // field.
        return BannerRepository(this, BackendRetrofitFactory(GanderInterceptor(context).showNotification(true)).getRetrofit())
    }

    fun createOrderCheckRepository() : OrderCheckRepository {
        return OrderCheckRepository(this, BackendRetrofitFactory(GanderInterceptor(context).showNotification(true)).getRetrofit())
    }

    fun createBookMarkRepository() : BookMarkRepository {
        return BookMarkRepository(this, BackendRetrofitFactory(GanderInterceptor(context).showNotification(true)).getRetrofit())
    }

    fun createFeedBackRepository() : FeedBackRepository {
        return FeedBackRepository(this, BackendRetrofitFactory(GanderInterceptor(context).showNotification(true)).getRetrofit())
    }

    fun createGuestMemberRepository() : GuestMemberRepository {
        val retrofitFactory = BackendRetrofitFactory(GanderInterceptor(context).showNotification(true))
        // GuestMemberRepository is the only repository that also receives a PreferenceStore.
        val spManager = PreferenceStore(context)
        return GuestMemberRepository(this, retrofitFactory.getRetrofit(), spManager)
    }

    fun createHomeRepository() : HomeRepository {
        return HomeRepository(this, BackendRetrofitFactory(GanderInterceptor(context).showNotification(true)).getRetrofit())
    }

    fun createImgurRepository() : ImgurRepository {
        return ImgurRepository(this, ImgurRetrofitFactory(GanderInterceptor(context).showNotification(true)).getRetrofit())
    }

    fun createInboxRepository() : InboxRepository {
        return InboxRepository(this, BackendRetrofitFactory(GanderInterceptor(context).showNotification(true)).getRetrofit())
    }

    fun createLegislativeReasonRepository() : LegislativeReasonRepository {
        return LegislativeReasonRepository(this, BackendRetrofitFactory(GanderInterceptor(context).showNotification(true)).getRetrofit())
    }

    fun createLoginRepository() : LoginRepository {
        return LoginRepository(this, BackendRetrofitFactory(GanderInterceptor(context).showNotification(true)).getRetrofit())
    }

    fun createMissionRepository() : MissionRepository {
        return MissionRepository(this, BackendRetrofitFactory(GanderInterceptor(context).showNotification(true)).getRetrofit())
    }

    fun createNoteRepository() : NoteRepository {
        return NoteRepository(this, BackendRetrofitFactory(GanderInterceptor(context).showNotification(true)).getRetrofit())
    }

    fun createPostRepository() : PostRepository {
        return PostRepository(this, BackendRetrofitFactory(GanderInterceptor(context).showNotification(true)).getRetrofit())
    }

    fun createSyncRepository() : SyncRepository {
        return SyncRepository(this, BackendRetrofitFactory(GanderInterceptor(context).showNotification(true)).getRetrofit())
    }

    fun createReferenceRepository() : ReferenceRepository {
        return ReferenceRepository(this, BackendRetrofitFactory(GanderInterceptor(context).showNotification(true)).getRetrofit())
    }

    fun createRevisionRepository() : RevisionRepository {
        return RevisionRepository(this, BackendRetrofitFactory(GanderInterceptor(context).showNotification(true)).getRetrofit())
    }

    fun createSearchRepository() : SearchRepository {
        return SearchRepository(this, BackendRetrofitFactory(GanderInterceptor(context).showNotification(true)).getRetrofit())
    }

    fun createUserRepository() : UserRepository {
        return UserRepository(this, BackendRetrofitFactory(GanderInterceptor(context).showNotification(true)).getRetrofit())
    }

    val fcmToken : String get() {
        // Reads the FCM token from PreferenceStore on each call; this factory does not cache it.
        return PreferenceStore(context).getString("", PreferenceStore.StoreKey.fcmToken)
    }

    fun <T> handleResponse(response: Response<T>, callback: ResultCallback<T>) {
        // Only exactly 200 counts as success; any other code, including 201, goes to onStatus. If
        // parsing the error body yields null, onStatus gets a null message and false.
        if (response.code() == 200) {
            callback.onSuccess(response.body())
        } else {
            val apiMessage = ApiErrorParser()
                .parseError(response.errorBody())
            callback.onStatus(response.code(), apiMessage?.getMessage(), apiMessage?.isFailed() ?: false)
        }
    }

    fun <T> handleResponseWithData(response: Response<T>, callback: ResultCallback<T>, jsonStringData: String) {
        // The error body is parsed before the code is checked, so apiMessage is computed even for
        // a 200 response.
        val code = response.code()
        val apiMessage = ApiErrorParser()
            .parseError(response.errorBody())
        // errorReport is deferred and runs only in the 401 branch and the final branch. It submits
        // feedback only when the parsed error is non-empty and is not the literal text null,
        // joining the request URL, the submitted JSON, the message and the error into one string.
        // Its callback ignores every outcome, so a failed report never reaches the caller.
        val errorReport: () -> Unit = {
            var error = apiMessage?.getError()
            val message = apiMessage?.getMessage() ?: ""
            if (!error.isNullOrEmpty() && error != "null") {
                error = String.format("【 url：%s】【 data：%s 】【 message： %s 】【 error：%s 】", response.raw().request.url, jsonStringData, message, error)
                val feedBackType = FeedBackRepository.FeedBackType.Error回報.code!!
                createFeedBackRepository().submitFeedBack(feedBackType, error, null, null, object : ResultCallback<Any> {
                    override fun onError         (t: Throwable) { }
                    override fun onSuccess       (o: Any ?   ) { }
                    override fun onStatus(c: Int, m: String?, f: Boolean) { }
                })
            }
        }
        if (code == 200) {
            callback.onSuccess(response.body())
        } else if (code == 401) {
            // On 401 a new login is attempted. If it succeeds, the caller gets onStatus(999, null,
            // false). If it returns a status, the empty state is shown and the caller gets the
            // original 401 with the parsed message. errorReport runs after either outcome. A login
            // onError is passed on to the caller's onError.
            val resultCallback = object : ResultCallback<LoginResponse> {
                override fun onError(t: Throwable) { callback.onError(t) }
                override fun onSuccess(response: LoginResponse) { callback.onStatus(999, null, false); errorReport.invoke() }
                override fun onStatus(responseCode: Int, message: String?, isFailed: Boolean) {
                    MainApplication.instance.mainScreen?.showIdentifyUser()
                    callback.onStatus(code, apiMessage?.getMessage(), apiMessage?.isFailed() ?: false)
                    errorReport.invoke()
                }
            }
            // The account and password are read from the LoginData Paper book and passed through
            // AesCrypto.decrypt. A missing entry falls back to an empty string before decrypting.
            val acc = AesCrypto.instance.decrypt(Paper.book(DataType.LoginData.name).read<String>(PrefKey.acc.name) ?: "")
            val pwd = AesCrypto.instance.decrypt(Paper.book(DataType.LoginData.name).read<String>(PrefKey.pwd.name) ?: "")
            // The login result is handled by resultCallback above, not by the original callback.
            createLoginRepository().login(LoginData("886", acc, pwd), resultCallback)
        } else if (code == 500) {
            // 連線失敗
            callback.onError(Exception("internal server error"))
        } else {
            // Every other code goes to onStatus and then to errorReport. Apart from a failed
            // re-login after a 401, the 500 branch is the only one that calls onError, and it
            // sends no report.
            callback.onStatus(code, apiMessage?.getMessage(), apiMessage?.isFailed() ?: false); errorReport.invoke()
        }
    }

    val advertisingId : String get() {
        // Reads the stored advertising ID from PreferenceStore on each call.
        return PreferenceStore(context).getString("", PreferenceStore.StoreKey.advertisingId)
    }
}
