/*
 * Sends three inbox requests: delete, fetch and mark-read. Each request goes through a freshly
 * created Retrofit InboxService proxy and carries the current time from Analytics as a string.
 * Every call is enqueued asynchronously. A response is handed to
 * ServiceFactory.handleResponseWithData together with a JSON string derived from the request, and
 * a transport failure goes straight to callback.onError.
 */
package com.lornemex.campus.lite.repository

import com.google.gson.Gson
import com.lornemex.campus.lite.api.InboxService
import com.lornemex.campus.lite.data.Analytics
import com.lornemex.campus.lite.model.api.request.InboxIndexBean
import com.lornemex.campus.lite.model.api.request.TrackIdBean
import com.lornemex.campus.lite.model.api.response.InboxItemResponse
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Wrapper for the inbox API.
 * @property factory ServiceFactory instance.
 */
class InboxRepository(
    private val factory: ServiceFactory,
    private val retrofit: Retrofit
) {

    /**
     * Creates an instance of the [InboxService] using the [retrofit] instance.
     * @return [InboxService] instance.
     */
    private fun createInboxService(): InboxService {
        return retrofit.create(InboxService::class.java)
    }

    /**
     * 刪除已讀
     */
    fun postInboxIndex(
        inboxIndexBean: InboxIndexBean,
        callback: ResultCallback<Any>
    ) {
        // The time is read once, when the request is built, and passed as the service's first
        // argument.
        val currentTime = Analytics.instance.currentTime
        val call: Call<Any> = createInboxService().deleteInboxItems(
            currentTime.toString(),
            inboxIndexBean
        )
        // enqueue returns at once, so this method finishes before any callback runs.
        call.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // The request bean is serialized with Gson so the response handler receives the
                // sent payload alongside the response.
                val tmpContentObj: String = Gson().toJson(inboxIndexBean)
                factory.handleResponseWithData(response, callback, tmpContentObj)
            }

            // This runs only when no HTTP response arrived, for example on a network or conversion
            // failure. It bypasses ServiceFactory entirely.
            override fun onFailure(call: Call<Any>, t: Throwable) {
                callback.onError(t)
            }
        })
    }

    /**
     * 通知訊息
     */
    fun fetchInbox(
        callback: ResultCallback<List<InboxItemResponse>>
    ) {
        val currentTime = Analytics.instance.currentTime
        // The fetch body carries only the track id from UserTypeUtil, wrapped in a TrackIdBean.
        val trackIdBean = TrackIdBean(UserTypeUtil.getTrackId())
        val call: Call<List<InboxItemResponse>> = createInboxService().getInboxItems(
            currentTime.toString(),
            trackIdBean
        )
        call.enqueue(object : Callback<List<InboxItemResponse>> {
            override fun onResponse(
                call: Call<List<InboxItemResponse>>,
                response: Response<List<InboxItemResponse>>
            ) {
                // Fetch has no request payload to pass on, so a Gson-encoded empty string is
                // handed over as the extra data.
                val tmpContentObj: String = Gson().toJson("")
                factory.handleResponseWithData(response, callback, tmpContentObj)
            }

            override fun onFailure(
                call: Call<List<InboxItemResponse>>,
                t: Throwable
            ) {
                callback.onError(t)
            }
        })
    }

    /**
     * 更新訊息狀態
     */
    fun submitInboxIndex(
        inboxIndexBean: InboxIndexBean,
        callback: ResultCallback<Any>
    ) {
        val currentTime = Analytics.instance.currentTime
        // Follows the same pattern as postInboxIndex but calls markInboxRead with the same bean
        // type.
        val call: Call<Any> = createInboxService().markInboxRead(
            currentTime.toString(),
            inboxIndexBean
        )
        call.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // As in postInboxIndex, the sent bean is echoed as JSON to the handler.
                val tmpContentObj: String = Gson().toJson(inboxIndexBean)
                factory.handleResponseWithData(response, callback, tmpContentObj)
            }

            // Failures without a response go straight to the caller's onError.
            override fun onFailure(call: Call<Any>, t: Throwable) {
                callback.onError(t)
            }
        })
    }
}
