/*
 * Connects the Retrofit call for synced acts to the app's ResultCallback. Any received response
 * goes to the repository's factory along with the request body, and a transport failure goes
 * straight to onError.
 */
package com.lornemex.campus.lite.repository

import com.google.gson.Gson
import com.lornemex.campus.lite.model.api.request.SyncBean
import com.lornemex.campus.lite.model.api.response.SyncActResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SyncActCallback(
    private val callback: ResultCallback<List<SyncActResponse>>,
    private val repository: SyncRepository,
    private val body: SyncBean
) : Callback<List<SyncActResponse>> {

    override fun onResponse(call: Call<List<SyncActResponse>>, response: Response<List<SyncActResponse>>) {
        // The request body is serialized to JSON so the factory receives it alongside the
        // response.
        val bodyJson = Gson().toJson(body)
        repository.factory.handleResponseWithData(response, callback, bodyJson)
    }

    override fun onFailure(call: Call<List<SyncActResponse>>, throwable: Throwable) {
        callback.onError(throwable)
    }

}
