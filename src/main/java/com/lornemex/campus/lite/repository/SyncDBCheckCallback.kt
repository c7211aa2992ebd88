/*
 * Connects the Retrofit database-check call to the app's ResultCallback. Any received response
 * goes to the repository's factory together with the request body, and a transport failure goes
 * directly to onError.
 */
package com.lornemex.campus.lite.repository

import com.google.gson.Gson
import com.lornemex.campus.lite.model.api.request.SyncBean
import com.lornemex.campus.lite.model.api.response.SyncDBCheckResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SyncDBCheckCallback(
    private val callback: ResultCallback<SyncDBCheckResponse>,
    private val repository: SyncRepository,
    private val body: SyncBean
) : Callback<SyncDBCheckResponse> {

    override fun onResponse(call: Call<SyncDBCheckResponse>, response: Response<SyncDBCheckResponse>) {
        // The request body is serialized to JSON so the factory receives it alongside the
        // response.
        val bodyJson = Gson().toJson(body)
        repository.factory.handleResponseWithData(response, callback, bodyJson)
    }

    override fun onFailure(call: Call<SyncDBCheckResponse>, throwable: Throwable) {
        callback.onError(throwable)
    }

}
