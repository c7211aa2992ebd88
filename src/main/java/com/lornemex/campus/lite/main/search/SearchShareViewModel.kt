/*
 * Holds one CountingLiveData<String> per search category, shared by the search bar controllers and
 * whatever observes these fields. Each controller assigns only its own field, such as keywordQuery
 * or bookQuery.
 */
package com.lornemex.campus.lite.main.search

import androidx.lifecycle.ViewModel

import com.lornemex.campus.lite.main.CountingLiveData

class SearchShareViewModel : ViewModel() {
    val keywordQuery = CountingLiveData<String>()
    val caseNumberQuery = CountingLiveData<String>()
    val statuteQuery = CountingLiveData<String>()
    val newsQuery = CountingLiveData<String>()
    val articleQuery = CountingLiveData<String>()
    val formQuery = CountingLiveData<String>()
    val regulationQuery = CountingLiveData<String>()
    val bookQuery = CountingLiveData<String>()
    val lawTitleQuery = CountingLiveData<String>()
    val policyQuery = CountingLiveData<String>()
    val tagQuery = CountingLiveData<String>()
    val authorQuery = CountingLiveData<String>()
    val judgmentQuery = CountingLiveData<String>()
    val dateRangeQuery = CountingLiveData<String>()
    val courseQuery = CountingLiveData<String>()
}
