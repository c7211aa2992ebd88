/*
 * Runs paged law searches through the repository and exposes the results, type tags, loading flag
 * and error message as LiveData for the search screens. The search scope and accuracy live in
 * LiveData and are flipped by name through the toggle methods; search reads them each time it is
 * called. pageCount holds the last page that loaded, so each search asks for the next page. Call
 * resetPageCount before a new query so the next search starts again at page 1. saveRecord sends
 * the chosen result to the repository and ignores the outcome.
 */
package com.lornemex.campus.lite.main.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model.api.request.RecordSearchBean
import com.lornemex.campus.lite.model.api.response.SearchResponse
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.SearchRepository
import com.lornemex.campus.lite.util.SingleLiveEvent

class SearchViewModel(
    private val searchEngineRepository: SearchRepository
) : ViewModel() {
    /**
     * The Boolean is true when the list is page 1 or comes from an empty query; the list holds
     * that page's items.
     */
    private val resultsData = MutableLiveData<Pair<Boolean, List<SearchResponse>>>()
    private val resultsLive: LiveData<Pair<Boolean, List<SearchResponse>>> = resultsData
    private val tagsData = MutableLiveData<List<String>>()
    private val tagsLive: LiveData<List<String>> = tagsData
    private val loadingData = SingleLiveEvent<Boolean>()
    /**
     * Holds the status message from the repository, or null when the request threw.
     */
    private val errorData = MutableLiveData<String?>()
    private val errorLive: LiveData<String?> = errorData
    //載入項目數量
    private val pageCount = MutableLiveData(0)
    //查詢類別
    private val searchType = "act"
    //查詢選項
    private val lawScope = MutableLiveData(LawScope.法條)
    //精確度
    private val accuracy = MutableLiveData(Accuracy.模糊)

    val results: LiveData<Pair<Boolean, List<SearchResponse>>> get() = resultsLive

    val tags: LiveData<List<String>> get() = tagsLive

    val loading: LiveData<Boolean> get() = loadingData

    val errorMessage: LiveData<String?> get() = errorLive

    val accuracyName: String get() = (accuracy.value ?: Accuracy.模糊).name

    val lawScopeName: String get() = (lawScope.value ?: LawScope.法條).name

    /**
     * Empty content publishes (true, empty list) and returns without calling the repository, so it
     * touches neither the loading flag nor pageCount.
     */
    fun search(content: String) {
        if (content.isEmpty()) {
            resultsData.value = Pair(true, arrayListOf())
        } else {
            loadingData.value = true
            // pageCount starts at 0, so after a reset this is 1; after two loaded pages it is 3.
            val currentPage = pageCount.value!! + 1
            // The callbacks use setValue, so the repository must call them on the main thread.
            val callback = object : ResultCallback<List<SearchResponse>> {
                override fun onSuccess(data: List<SearchResponse>?) {
                    loadingData.value = false
                    // pageCount only advances on non-null data, so a null success or a failure
                    // leaves the count unchanged and the next call asks for the same page again.
                    data?.let {
                        resultsData.value = Pair(currentPage == 1, it)
                        pageCount.value = currentPage
                    }
                }

                override fun onStatus(code: Int, msg: String?, isError: Boolean) {
                    loadingData.value = false
                    errorData.value = msg
                }

                override fun onError(t: Throwable) {
                    loadingData.value = false
                    errorData.value = null
                }
            }

            // searchType is always "act"; the options go out as their apiValue, so 精準 with 法條
            // sends "high" and "article".
            searchEngineRepository.searchRecords(
                content,
                searchType,
                currentPage.toString(),
                lawScope.value!!.apiValue,
                accuracy.value!!.apiValue,
                callback
            )
        }
    }

    /**
     * Builds a RecordSearchBean from the track id, the query text and the picked result;
     * SilentCallback drops every outcome.
     */
    fun saveRecord(content: String, searchResponse: SearchResponse) {
        val callback = SilentCallback()
        searchEngineRepository.submitRecordSearch(
            RecordSearchBean(
                UserTypeUtil.getTrackId(),
                content,
                searchResponse
            ), callback
        )
    }

    /**
     * Takes the current name, such as from getAccuracyName, and stores the other value, so "模糊"
     * becomes 精準; any other string leaves accuracy unchanged.
     */
    fun toggleAccuracy(accuracy: String) {
        if (accuracy == Accuracy.精準.name) {
            this.accuracy.value = Accuracy.模糊
        } else if (accuracy == Accuracy.模糊.name) {
            this.accuracy.value = Accuracy.精準
        }
    }

    /**
     * Same flip as toggleAccuracy: "法條" becomes 法規, "法規" becomes 法條, and any other string is
     * ignored.
     */
    fun toggleLawScope(mode: String) {
        if (mode == LawScope.法條.name) {
            lawScope.value = LawScope.法規
        } else if (mode == LawScope.法規.name) {
            lawScope.value = LawScope.法條
        }
    }

    /**
     * Loads the tag list for searchType; every branch clears the loading flag, and tags update
     * only when data is non-null.
     */
    fun loadTags() {
        loadingData.postValue(true)
        val callback = object : ResultCallback<List<String>> {
            override fun onSuccess(data: List<String>?) {
                data?.let {
                    tagsData.postValue(it)
                }
                loadingData.postValue(false)
            }

            override fun onStatus(code: Int, msg: String?, isError: Boolean) {
                errorData.value = msg
                loadingData.postValue(false)
            }

            override fun onError(t: Throwable) {
                errorData.value = null
                loadingData.postValue(false)
            }
        }
        searchEngineRepository.requestObjTypes(searchType, callback)
    }

    fun resetPageCount() {
        pageCount.value = 0
    }

    /**
     * Enum names are the keys used by the toggles and name getters; apiValue is the string sent in
     * the request.
     */
    enum class Accuracy(val apiValue: String) {
        精準("high"), 模糊("low")
    }

    enum class LawScope(val apiValue: String) {
        法條("article"), 法規("act")
    }

    /**
     * Used for calls whose outcome the caller does not need.
     */
    class SilentCallback : ResultCallback<Any> {
        override fun onError(t: Throwable) {

        }

        override fun onSuccess(data: Any?) {

        }

        override fun onStatus(code: Int, msg: String?, isError: Boolean) {

        }
    }
}
