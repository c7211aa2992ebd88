/*
 * Stores revision lists in a Paper book and requests revisions and revision details through a
 * Retrofit service. The fetch methods only start the request. Results arrive through
 * RevisionListCallback or RevisionDetailCallback, which pass the response to factory.
 * getRevisionDate returns the date that saveRevisions stored from the list's first item, or
 * defaultDate.
 */
package com.lornemex.campus.lite.repository

import com.lornemex.campus.lite.api.RevisionService
import com.lornemex.campus.lite.data.Analytics
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.model.api.response.RevisionDetailResponse
import com.lornemex.campus.lite.model.api.response.RevisionResponse
import io.paperdb.Paper
import retrofit2.Retrofit

/**
 * factory is internal so that the callback classes in this package can reach it.
 */
class RevisionRepository(internal val factory: ServiceFactory, private val retrofit: Retrofit) {

	val defaultDate = "0000000"

	private fun createRevisionService(): RevisionService = this.retrofit.create(RevisionService::class.java)

	fun saveRevisions(newData: List<RevisionResponse>){
		if (newData.isNotEmpty()){
			val revisionBook = Paper.book(DataType.RevisionInfoData.name)
			// The list is non-empty here, so a first item always exists. If its date is null,
			// defaultDate is stored instead.
			newData.firstOrNull()?.let { revisionBook.write(PrefKey.revisionDate.name, it.date ?: defaultDate) }
			revisionBook.write(PrefKey.revisionList.name, newData)
		}
	}

	fun getRevisionList(): List<RevisionResponse>? = Paper.book(DataType.RevisionInfoData.name).read(PrefKey.revisionList.name)

	fun fetchRevisionList(date: String, callback: ResultCallback<List<RevisionResponse>>) {
		createRevisionService().getRevisionList(
				timestamp = Analytics.instance.currentTime.toString(),
				date = date
		).enqueue(RevisionListCallback(callback, this, date))
	}

	fun getRevisionDate(): String = Paper.book(DataType.RevisionInfoData.name).read(PrefKey.revisionDate.name) ?: defaultDate

	fun fetchRevisionDetail(id: String, callback: ResultCallback<RevisionDetailResponse>) {

		return createRevisionService().getRevisionDetail(
				revisionId = id,
				timestamp = Analytics.instance.currentTime.toString()
		).enqueue(RevisionDetailCallback(callback, this, id))

	}
}
