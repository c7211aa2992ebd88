/*
 * Builds and serves the list of articles and section headers for one act code, loaded through
 * ActRepository.findActAsync. loadItems turns the act's sections into ArticleItemViewModel rows,
 * splices CatalogNameViewModel rows in by each score's total, publishes the list through getItems and
 * keeps the first loaded list in items. search and refresh both work from that kept list,
 * filtering or collapsing its articles. Selecting an article collapses every row and emits its
 * position on scrollEvents. loadItems must have succeeded once before search, refresh or a
 * selection has anything to work on.
 */
package com.lornemex.campus.lite.main.article

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.model.ArticleSpeechData
import com.lornemex.campus.lite.repository.ActRepository
import io.realm.Realm

class ArticleListViewModel2(private val actRepository: ActRepository, private val code: String) :
        ViewModel() {
    /**
     * The list from the first successful load; later loads publish to itemsData but leave this
     * unchanged.
     */
    private var items: List<ViewModel> = mutableListOf()
    private val itemsData = MutableLiveData<List<ViewModel>>()
    fun getItems(): LiveData<List<ViewModel>> = itemsData
    /**
     * Pairs the selected item's index in items with the list itself, so an observer can scroll to
     * that row.
     */
    val scrollEvents = MutableLiveData<Pair<Int, List<ViewModel>>>()
    private val loading = MutableLiveData<Boolean>()
    fun isLoading(): LiveData<Boolean> = loading
    /**
     * Last query passed to search; readable from outside but set only there.
     */
    var searchText = ""
        private set

    override fun onCleared() {
        Realm.getDefaultInstance().close()
    }

    /**
     * Collapses every article, the selected one included, then reports where it sits; indexOf
     * gives -1 when the item isn't in the first loaded list.
     */
    private fun updateSelection(item: ViewModel) {
        for (i in items) {
            if (i is ArticleItemViewModel) {
                i.expandedState?.value = false
            }
        }
        val postion = items.indexOf(item)
        scrollEvents.value = Pair(postion, items)
    }

    fun loadItems(initDataSuccessEvent: () -> Unit) {
        loading.value = code.isNotEmpty()
        if (code.isNotEmpty()) {
            actRepository.findActAsync(code) {
                // Each row callback routes a tap to MainApplication.mainScreen with this act's
                // code; the safe call makes them do nothing when no screen is set.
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
                val onSelect: ((ViewModel) -> Unit) =
                        { item ->
                            updateSelection(item)
                        }

                val data = mutableListOf<ViewModel>()
                // Each score is keyed by its total, which is both the section order it belongs
                // with and its target index.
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
                            // The insert index is the score's total plus the headers already
                            // inserted. Example: with totals 0 and 3 and section orders 0 to 3,
                            // the first header goes to index 0, giving [H, A0]; after A1 to A3 are
                            // appended, the second goes to 3 + 1 = 4, landing just before A3.
                            data.add(score.total + offset, CatalogNameViewModel(score))
                            offset++
                            removed = scores.indexOf(s)
                        }
                    }
                    // The matched index is removed only after forEach finishes, since changing the
                    // list mid-iteration would fail; a removed score can't match a later section.
                    removed?.let { r ->
                        scores?.removeAt(r)
                    }
                }
                // Drop a leading article without a number
                if (it?.slug?.contains("憲法") == true) {
                    // Applied only to acts whose slug contains the marker text checked above; a
                    // header at the front is never removed.
                    val obj = data.firstOrNull()
                    if (obj is ArticleItemViewModel) {
                        if (obj.articleNumber.isNullOrEmpty()) {
                            data.removeAt(0)
                        }
                    }
                }
                itemsData.value = data
                loading.value = false
                // Only the first load fills items and fires initDataSuccessEvent; a reload
                // refreshes the view, but search and refresh keep using the earlier list.
                if (items.isEmpty()) {
                    items = data
                    initDataSuccessEvent.invoke()
                }
            }
        }
    }

    fun search(searchContent: String) {
        loading.value = true
        searchText = searchContent
        // Matches on title or spannableTitle and drops every header row; matching articles are
        // expanded as a side effect and stay expanded until refresh or a selection collapses them.
        val data = items.filter {
            if (it is ArticleItemViewModel) {
                val result = it.title.contains(searchContent) ||
                        it.spannableTitle.contains(searchContent)
                if (result) it.expandedState?.value = true
                result
            } else false
        }
        itemsData.value = data
        loading.value = false
    }

    /**
     * Collapses all articles and republishes the full first-loaded list, undoing any search
     * filter.
     */
    fun refresh() {
        loading.value = true
        for (i in items) {
            if (i is ArticleItemViewModel) {
                i.expandedState?.value = false
            }
        }
        itemsData.value = items
        loading.value = false
    }
}
