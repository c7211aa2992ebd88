/*
 * Connects the search-click record call to a ResultCallback of Any. A response goes to factory
 * along with the submitted RecordSearchBean encoded as JSON. A failure goes to onError.
 */
package com.lornemex.campus.lite.repository

import com.google.gson.Gson
import com.lornemex.campus.lite.model.api.request.RecordSearchBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RecordSearchCallback(private val callback: ResultCallback<Any>, private val repository: SearchRepository, private val recordSearchBean: RecordSearchBean) : Callback<Any> {

	override fun onResponse(call: Call<Any>, response: Response<Any>) = this.repository.factory.handleResponseWithData(response, this.callback, Gson().toJson(this.recordSearchBean))

	override fun onFailure(call: Call<Any>, t: Throwable) = this.callback.onError(t)

}
