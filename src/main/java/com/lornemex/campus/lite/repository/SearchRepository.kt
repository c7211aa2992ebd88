/*
 * Sends three kinds of search request: default search words for an object type, search-click
 * records and paged content searches. Each call builds a new Retrofit search service and sends the
 * current time string from Analytics. Most calls also send UserTypeUtil.getTrackId(). Results reach the
 * caller's ResultCallback through factory.
 */
package com.lornemex.campus.lite.repository

import com.google.gson.Gson
import com.lornemex.campus.lite.api.SearchEngineService
import com.lornemex.campus.lite.data.Analytics
import com.lornemex.campus.lite.model.api.request.RecordSearchBean
import com.lornemex.campus.lite.model.api.response.SearchResponse
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.util.concurrent.Executors

class SearchRepository(internal val factory: ServiceFactory, private val retrofit: Retrofit) {

	private fun createSearchService(): SearchEngineService = this.retrofit.create(SearchEngineService::class.java)

	/**
	 * Enqueues the default-words request on the given repository's service. An error goes to
	 * callback directly. A response goes through factory, with a JSON empty string as the extra
	 * argument.
	 */
	private fun requestObjTypeList(repository: SearchRepository, objType: String, callback: ResultCallback<List<String>>) = repository.createSearchService().getDefaultSearchWords(Analytics.instance.currentTime.toString(), UserTypeUtil.getTrackId(), objType).enqueue(object : Callback<List<String>> {
		override fun onFailure(call: Call<List<String>>, t: Throwable) { callback.onError(t) }
		override fun onResponse(call: Call<List<String>>, response: Response<List<String>>) = repository.factory.handleResponseWithData(response, callback, Gson().toJson(""))
	})

	/**
	 * Each call creates a new single-thread executor, which only starts the request. The result
	 * still arrives later through callback.
	 */
	fun requestObjTypes(objType: String, callback: ResultCallback<List<String>>) {
		val executor = Executors.newSingleThreadExecutor()
		executor.execute { this.requestObjTypeList(this, objType, callback) }
		executor.shutdown()
	}

	fun submitRecordSearch(recordSearchBean: RecordSearchBean, callback: ResultCallback<Any>) = this.createSearchService().recordSearchClick(
			Analytics.instance.currentTime.toString(),
			recordSearchBean
	).enqueue(RecordSearchCallback(callback, this, recordSearchBean))

	/**
	 * The service receives objType before word, which differs from this method's parameter order.
	 */
	fun searchRecords(word: String,
	                  objType: String,
	                  currentPage: String,
	                  priority: String,
	                  accuracy: String,
	                  callback: ResultCallback<List<SearchResponse>>) = this.createSearchService().searchContent(
			Analytics.instance.currentTime.toString(),
			UserTypeUtil.getTrackId(),
			objType, word, currentPage, priority, accuracy
	).enqueue(SearchResultCallback(callback, this))

}
