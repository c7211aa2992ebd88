/*
 * Connects a Retrofit revision-list call to a ResultCallback. A response goes to the repository's
 * factory along with the request date encoded as JSON. A transport failure goes straight to
 * onError.
 */
package com.lornemex.campus.lite.repository

import com.google.gson.Gson
import com.lornemex.campus.lite.model.api.response.RevisionResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RevisionListCallback(private val callback: ResultCallback<List<RevisionResponse>>, private val repository: RevisionRepository, private val date: String) : Callback<List<RevisionResponse>> {

	override fun onResponse(call: Call<List<RevisionResponse>>, response: Response<List<RevisionResponse>>) = this.repository.factory.handleResponseWithData(response, this.callback, Gson().toJson(date))

	override fun onFailure(call: Call<List<RevisionResponse>>, t: Throwable) = this.callback.onError(t)

}
