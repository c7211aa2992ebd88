/*
 * Loads the same article-and-header list as the list screen for one act code, but only publishes
 * it through getItems and keeps no copy. loadItems fetches the act via findActAsync and wraps each
 * section in an ArticleItemViewModel whose taps go to MainApplication.mainScreen. It then inserts
 * CatalogNameViewModel rows at each score's total and posts the result. Selecting a row does nothing
 * here, and there is no search or refresh.
 */
package com.lornemex.campus.lite.main.article

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.model.ArticleSpeechData
import com.lornemex.campus.lite.repository.ActRepository
import io.realm.Realm

class ArticleOutlineViewModel(private val actRepository: ActRepository, private val code: String) :
        ViewModel() {
    private val itemsData = MutableLiveData<List<ViewModel>>()
    val items: LiveData<List<ViewModel>> get() = itemsData
    val loading = MutableLiveData<Boolean>()

    /**
     * Closes the default Realm instance obtained here when the ViewModel is cleared.
     */
    override fun onCleared() {
        Realm.getDefaultInstance().close()
    }

    fun loadItems() {
        if (code.isNotEmpty()) {
            actRepository.findActAsync(code) {
                val onSpeak: ((itemId: String, objectId: String) -> Unit) =
                        { itemId, objectId ->
                            MainApplication.mainScreen?.showArticleFunctionList(code, itemId, objectId, ArticleSpeechData())
                        }
                val onDetail: (itemId: String, objectId: String) -> Unit =
                        { itemId, objectId ->
                            MainApplication.mainScreen?.showLegislativeReason(code, itemId, objectId)
                        }
                val onShare: (id: String) -> Unit =
                        { id ->
                            MainApplication.mainScreen?.showNotice(code, id)
                        }
                val onCollect: (id: String) -> Unit =
                        { id ->
                            MainApplication.mainScreen?.openPage(code, id)
                        }
                val onDownload: (itemId: String, objectId: String) -> Unit =
                        { itemId, objectId ->
                            MainApplication.mainScreen?.openNotes(code, itemId, objectId)
                        }
                // Selection is ignored: rows get a no-op handler, so nothing scrolls or collapses.
                val onSelect: ((ViewModel) -> Unit) =
                        { _ ->
                        }
                val data = mutableListOf<ViewModel>()
                // Scores are keyed by total, which picks both the section order they go with and
                // their insert index.
                val scores = it?.scores?.map { Pair(it.total, it) }?.toMutableList()
                val sections = it?.sections ?: listOf()
                // Headers are inserted at their own position, shifted by the headers already added
                var offset = 0
                for (section in sections) {
                    data.add(ArticleItemViewModel(section, false, onSpeak, onDetail, onShare, onCollect, onDownload, onSelect))
                    var removed: Int? = null
                    scores?.forEach { s ->
                        if (s.first == section.order) {
                            val score = s.second
                            // The index is the total plus the headers already added. With totals 0
                            // and 2 and orders 0 to 2, the result is [H, A0, A1, H, A2], with the
                            // second header at 2 + 1 = 3.
                            data.add(score.total + offset, CatalogNameViewModel(score))
                            offset++
                            removed = scores.indexOf(s)
                        }
                    }
                    // Removal waits until forEach ends because the list can't change while it is
                    // iterated; the used score can't match again.
                    removed?.let { r ->
                        scores?.removeAt(r)
                    }
                }
                // Drop a leading article without a number
                if (it?.slug?.contains("憲法") == true) {
                    // Checked only for slugs containing the marker text above; a header at index 0
                    // is left in place.
                    val obj = data.firstOrNull()
                    if (obj is ArticleItemViewModel) {
                        if (obj.articleNumber.isNullOrEmpty()) {
                            data.removeAt(0)
                        }
                    }
                }
                // postValue hands the list to the main thread, so it works whichever thread runs
                // this callback; each call replaces the whole list.
                itemsData.postValue(data)
            }
        }
    }

    fun isLoading(): LiveData<Boolean> = loading
}
