/*
 * Fetches the legislative-reason record for one item identified by pCode, objType and number,
 * through a Retrofit LegislativeReasonService proxy. The call is enqueued asynchronously. A
 * response is passed to ServiceFactory.handleResponseWithData with a Gson-encoded empty string as
 * extra data, and a failure goes to callback.onError.
 */
package com.lornemex.campus.lite.repository

import com.google.gson.Gson
import com.lornemex.campus.lite.api.LegislativeReasonService
import com.lornemex.campus.lite.model.api.response.LegislativeReasonResponse
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Wrapper for the legislative reason API.
 * @property factory ServiceFactory instance.
 */
class LegislativeReasonRepository(
    private val factory: ServiceFactory, private val retrofit: Retrofit) {

    /**
     * Creates an instance of the [LegislativeReasonService] using the [retrofit] instance.
     * @return [LegislativeReasonService] instance.
     */
    private fun createLegislativeReasonService(): LegislativeReasonService {

        // A new proxy is created on every fetch rather than being cached.
        return retrofit.create(LegislativeReasonService::class.java)
    }
    /**
     *
     * 條文內容提案理由
     * [callback] will be invoked after request.
     */
    fun fetchLegislativeReason(
            pCode: String, objType: String, number: String,
            callback: ResultCallback<LegislativeReasonResponse>
    ) {
        // The argument order differs from this method's parameters: objType comes first, then
        // pCode, then number. The last argument is the device's wall-clock time in epoch
        // milliseconds as a string, taken from Date rather than from Analytics.
        val call: Call<LegislativeReasonResponse> = createLegislativeReasonService().getLegislativeReason(
            objType, pCode, number, Date().time.toString()
        )
        call.enqueue(object : Callback<LegislativeReasonResponse> {
            override fun onResponse(
                call: Call<LegislativeReasonResponse>,
                response: Response<LegislativeReasonResponse>
            ) {
                // There is no request body to pass on, so an encoded empty string is passed as the
                // extra data.
                val tmpContentObj: String =
                    Gson().toJson("")
                factory.handleResponseWithData(response, callback, tmpContentObj)
            }

            override fun onFailure(
                call: Call<LegislativeReasonResponse>,
                t: Throwable
            ) {
                // This fires only when no HTTP response arrived. HTTP error statuses go through
                // onResponse instead.
                callback.onError(t)
            }

        })
    }
}
