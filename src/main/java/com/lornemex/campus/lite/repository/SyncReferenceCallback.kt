/*
 * Connects the Retrofit call for synced references to the app's ResultCallback. Any received
 * response is passed to the repository's factory with the request body, and a transport failure is
 * passed straight to onError.
 */
package com.lornemex.campus.lite.repository

import com.google.gson.Gson
import com.lornemex.campus.lite.model.api.request.SyncBean
import com.lornemex.campus.lite.model.api.response.SyncReferenceResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SyncReferenceCallback(
    private val callback: ResultCallback<List<SyncReferenceResponse>>,
    private val repository: SyncRepository,
    private val body: SyncBean
) : Callback<List<SyncReferenceResponse>> {

    override fun onResponse(call: Call<List<SyncReferenceResponse>>, response: Response<List<SyncReferenceResponse>>) {
        // The request body is serialized to JSON so the factory receives it alongside the
        // response.
        val bodyJson = Gson().toJson(body)
        repository.factory.handleResponseWithData(response, callback, bodyJson)
    }

    override fun onFailure(call: Call<List<SyncReferenceResponse>>, throwable: Throwable) {
        callback.onError(throwable)
    }

}
