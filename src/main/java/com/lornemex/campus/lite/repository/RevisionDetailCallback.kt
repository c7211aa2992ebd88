/*
 * Connects a Retrofit revision-detail call to a ResultCallback. A response goes to the
 * repository's factory along with the revision id encoded as JSON. A transport failure goes
 * straight to onError.
 */
package com.lornemex.campus.lite.repository

import com.google.gson.Gson
import com.lornemex.campus.lite.model.api.response.RevisionDetailResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RevisionDetailCallback(private val callback: ResultCallback<RevisionDetailResponse>, private val repository: RevisionRepository, private val id: String) : Callback<RevisionDetailResponse> {

	override fun onResponse(call: Call<RevisionDetailResponse>, response: Response<RevisionDetailResponse>) = this.repository.factory.handleResponseWithData(response, this.callback, Gson().toJson(this.id))

	override fun onFailure(call: Call<RevisionDetailResponse>, t: Throwable) = this.callback.onError(t)

}
