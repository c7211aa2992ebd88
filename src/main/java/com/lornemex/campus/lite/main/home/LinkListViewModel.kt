/*
 * Supplies the home link dialog with link rows for one mode, plus loading and error state as
 * LiveData. A stored list of all links is read first. Only when it is missing or empty is the home
 * info fetched, cached and then filtered, so the network runs at most until one fetch succeeds.
 */
package com.lornemex.campus.lite.main.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lornemex.campus.lite.model.api.response.HomeInfoResponse
import com.lornemex.campus.lite.model.api.response.bean.LawLinkInfo
import com.lornemex.campus.lite.repository.HomeRepository
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey

import io.paperdb.Paper

class LinkListViewModel(private val homeRepository: HomeRepository) : ViewModel() {

    /**
     * Rows are typed as plain ViewModel so the dialog's shared adapter can take them directly;
     * every entry here is a LawLinkItemViewModel.
     */
    private val linkListLiveData = MutableLiveData<List<ViewModel>>()
    val links: LiveData<List<ViewModel>> = linkListLiveData

    private val loadingMutable = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingMutable

    private val errorMessageMutable = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> = errorMessageMutable

    fun loadLinks(mode: String) {
        // Cached links are used when present; otherwise they are fetched and cached.
        val storedLinks = Paper.book(DataType.HomeLinkInfo.name)
            .read<List<LawLinkInfo>>(PrefKey.verLinkInfo.name, null)

        // An empty stored list counts as missing and triggers a fetch.
        if (!storedLinks.isNullOrEmpty()) {
            // Only links whose type equals mode become rows. For example, three stored links of
            // which one has type mode give a single row.
            val viewModels = storedLinks.mapNotNull { linkInfo ->
                if (linkInfo.type == mode) {
                    LawLinkItemViewModel(linkInfo)
                } else {
                    null
                }
            }
            linkListLiveData.value = viewModels
            loadingMutable.value = false
        } else {
            homeRepository.loadHomeInfo(object : ResultCallback<HomeInfoResponse> {
                override fun onSuccess(response: HomeInfoResponse?) {
                    loadingMutable.value = false
                    // A null response or null lawRes returns with links untouched, so only the
                    // loading flag changes.
                    val homeLinks = response?.lawRes?.toList() ?: return
                    // The whole unfiltered list is cached, so a later call with a different mode
                    // is served from storage without a request.
                    Paper.book(DataType.HomeLinkInfo.name).write(PrefKey.verLinkInfo.name, homeLinks)
                    val viewModels = homeLinks.mapNotNull { linkInfo ->
                        if (linkInfo.type == mode) {
                            LawLinkItemViewModel(linkInfo)
                        } else {
                            null
                        }
                    }
                    linkListLiveData.value = viewModels
                }

                override fun onError(t: Throwable) {
                    loadingMutable.value = false
                    // A null message is the signal for the dialog to show its generic internet
                    // error text.
                    errorMessageMutable.value = null
                }

                override fun onStatus(code: Int, status: String?, success: Boolean) {
                    loadingMutable.value = false
                    // A non-success status passes the server's text through, and the dialog shows
                    // it as a toast.
                    errorMessageMutable.value = status
                }
            })
        }
    }

}
