/*
 * Connects a content search call to a ResultCallback. A response goes to factory with a JSON empty
 * string as the extra argument. A transport failure goes to onError.
 */
package com.lornemex.campus.lite.repository

import com.google.gson.Gson
import com.lornemex.campus.lite.model.api.response.SearchResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SearchResultCallback(private val callback: ResultCallback<List<SearchResponse>>, private val repository: SearchRepository) : Callback<List<SearchResponse>> {

	override fun onResponse(call: Call<List<SearchResponse>>, response: Response<List<SearchResponse>>) = this.repository.factory.handleResponseWithData(response, this.callback, Gson().toJson(""))

	override fun onFailure(call: Call<List<SearchResponse>>, t: Throwable) = this.callback.onError(t)

}
