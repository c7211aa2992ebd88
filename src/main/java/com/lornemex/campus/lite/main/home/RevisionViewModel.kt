/*
 * Holds the state of the revision search screen: the full list, the search text, a loading flag
 * and an error message. fetchRevisions requests revisions from the repository using its stored
 * date and saves any result. It then re-reads the stored list and runs applyFilter, which posts
 * either the full list or the name and date matches to the LiveData the fragment observes.
 */
package com.lornemex.campus.lite.main.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model.api.response.RevisionResponse
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.RevisionRepository

/**
 * allRevisions always holds what getRevisionList returns (an empty list when none is stored), not
 * the raw callback data.
 */
class RevisionViewModel(private val revisionRepository: RevisionRepository) : ViewModel() {
    private val searchText = MutableLiveData<String>()
    private val allRevisions = MutableLiveData<List<RevisionResponse>>()
    private val filteredRevisions = MutableLiveData<List<RevisionResponse>>()
    private val filteredLiveData: LiveData<List<RevisionResponse>> = filteredRevisions
    private val loadingState = MutableLiveData<Boolean>()
    private val errorMessage = MutableLiveData<String?>()

    fun getRevisions(): LiveData<List<RevisionResponse>> = filteredLiveData
    fun getLoading(): LiveData<Boolean> = loadingState
    /**
     * Returned as MutableLiveData so the fragment can write the query directly before it calls
     * applyFilter.
     */
    fun getSearchText(): MutableLiveData<String> = searchText

    fun fetchRevisions() {
        // Every callback path sets this back to false; for status 999 the repeated fetch sets it
        // true again.
        loadingState.value = true
        val callback = object : ResultCallback<List<RevisionResponse>>{
            override fun onError(t: Throwable) {
                // On error the stored list is shown and the error message is cleared.
                allRevisions.value = revisionRepository.getRevisionList() ?: emptyList()
                applyFilter()
                errorMessage.value = null
                loadingState.value = false
            }

            override fun onStatus(status: Int, message: String?, handled: Boolean) {
                loadingState.value = false
                // 204 shows the stored list, 999 repeats the whole fetch, and any other status
                // only records its message.
                when(status) {
                    204 -> {
                        allRevisions.value = revisionRepository.getRevisionList() ?: emptyList()
                        applyFilter()
                    }

                    999 -> {
                        fetchRevisions()
                    }

                    else -> errorMessage.value = message
                }
            }

            override fun onSuccess(t: List<RevisionResponse>?) {
                // A null result leaves both lists unchanged but still ends loading.
                t?.let {
                    revisionRepository.saveRevisions(t)
                    allRevisions.value = revisionRepository.getRevisionList() ?: emptyList()
                    applyFilter()
                }
                loadingState.value = false
            }
        }
        revisionRepository.fetchRevisionList(revisionRepository.getRevisionDate(), callback)
    }

    // Shows the revisions whose name or date contains the search text; loads them first when none were loaded yet
    fun applyFilter() {
        val fromRepository = allRevisions.value
        // A list never loaded starts a fetch instead of posting anything; the fetch's callbacks
        // store a list, empty if nothing is stored, and call applyFilter again.
        if(fromRepository == null) {
            fetchRevisions()
            return
        }
        val name = searchText.value
        if(name.isNullOrEmpty()) {
            // postValue hands the value to the main thread later, so observers get it after this
            // method returns.
            filteredRevisions.postValue(fromRepository)
        } else {
            // The match is a case-sensitive substring test: the query "ab" matches a name "Cab"
            // but not "AB", and a null name or date counts as no match.
            filteredRevisions.postValue(fromRepository.filter { it.name?.contains(searchText.value!!) ?: false || it.date?.contains(searchText.value!!) ?: false })
        }
    }
}
