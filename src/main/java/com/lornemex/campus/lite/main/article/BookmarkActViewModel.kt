/*
 * Loads a bookmarked act's sections into one flat list of rows, adds the bookmark's saved
 * highlights to each article row and places catalog rows from the act's scores between them. The
 * first non-empty load becomes the master list in articles. searchArticles filters that list,
 * clearSearch restores it, and locateArticle posts an index for it, so none of them show anything
 * until a load has finished.
 */
package com.lornemex.campus.lite.main.article

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model.FavActArticleData
import com.lornemex.campus.lite.model.api.request.bean.ActHighlightInfo
import com.lornemex.campus.lite.model.api.request.bean.BookMarkAct
import com.lornemex.campus.lite.model.api.request.bean.HighlightInfo
import com.lornemex.campus.lite.model2.Section
import com.lornemex.campus.lite.repository.ActRepository
import com.lornemex.campus.lite.util.CommonUtils
import io.realm.Realm

class BookmarkActViewModel(
    private val actRepository: ActRepository,
    private val bookmark: BookMarkAct?
) : ViewModel() {

    /**
     * Master list, set once by the first non-empty load; articlesLiveData carries whichever subset
     * is currently shown.
     */
    private var articles: MutableList<FavActArticleData> = mutableListOf()
    private val articlesLiveData = MutableLiveData<MutableList<FavActArticleData>>()
    val articleList: LiveData<MutableList<FavActArticleData>> = articlesLiveData
    val highlightPosition: MutableLiveData<Pair<Int, MutableList<FavActArticleData>>> =
        MutableLiveData()
    private val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = loadingState
    var searchText: String = ""
        private set

    override fun onCleared() {
        Realm.getDefaultInstance().close()
    }

    fun getBookmarkId() = bookmark?.id ?: ""

    fun locateArticle(article: Section) {
        // Search flags are cleared first. The index is -1 when no article has that heading, and
        // the full list is sent along with it.
        articles.forEach { it.isSearchMode = false }
        val targetPosition = articles.indexOfFirst { it.article?.heading == article.heading }
        highlightPosition.value = Pair(targetPosition, articles)
    }

    fun loadArticles(initDataSuccessEvent: () -> Unit) {
        loadingState.value = true
        // With no bookmark or no pCode the method returns here, before any lookup starts.
        val pCode = bookmark?.pCode ?: run {
            loadingState.value = false
            return
        }
        actRepository.findActAsync(pCode) {
            val articleList: MutableList<FavActArticleData> = mutableListOf()
            // Pairs each score with its total, the position it takes in the merged list; the list
            // is mutable so that used pairs can be dropped.
            val s = it?.scores?.map { score -> Pair(score.total, score) }?.toMutableList()
            val articles = it?.sections?.toMutableList() ?: mutableListOf()
            var offset = 0
            articles.forEachIndexed { index, article ->
                val item = FavActArticleData(
                    article = article,
                    content = CommonUtils.buildArticleSpannable(article)
                )

                bookmark?.let { bookmark ->
                    val actHighlightInfo = bookmark.actHighlights?.find { highlightInfo ->
                        highlightInfo.number == article.heading
                    }
                    // Only a non-empty highlight list is copied into the row.
                    val highlightInfo = actHighlightInfo?.highlights?.takeIf { resultList ->
                        resultList.isNotEmpty()
                    }
                    highlightInfo?.run { item.apply { highlight.addAll(highlightInfo) } }
                }

                articleList.add(item)

                // Insert the catalog entries that belong to this article at their own positions
                var foundIndex: Int? = null
                s?.forEach { p ->
                    if (p.first == article.order) {
                        val catalogNames = p.second
                        // offset counts the catalog rows already inserted, so the position moves
                        // past them; with one row already in and total = 5, the new row goes to
                        // index 6. The index must not exceed the list's current size, or add
                        // throws.
                        val index: Int = catalogNames.total + offset

                        articleList.add(
                            index,
                            FavActArticleData(
                                catalog = catalogNames
                            )
                        )

                        foundIndex = s?.indexOf(p)
                        offset++
                    }
                }

                // Removal waits until the loop ends because removing from s inside its own forEach
                // would throw; only the last matching pair is removed.
                if (foundIndex != null) s?.removeAt(foundIndex!!)
            }
            // Constitution acts start with an untitled entry that is dropped
            if (it?.slug?.contains("憲法") == true && articleList.isNotEmpty() && articleList[0].article?.heading.isNullOrEmpty()) {
                articleList.removeAt(0)
            }
            val fullArticleList = articleList
            articlesLiveData.value = fullArticleList
            loadingState.value = false
            // Only the first non-empty result becomes the master list and fires the callback;
            // later loads only refresh the shown list.
            if (this@BookmarkActViewModel.articles.isNullOrEmpty()) {
                this@BookmarkActViewModel.articles = fullArticleList
                initDataSuccessEvent.invoke()
            }
        }
    }

    fun searchArticles(searchContent: String) {
        loadingState.value = true
        searchText = searchContent
        val validArticles: MutableList<FavActArticleData> = mutableListOf()
        articles.forEach { item ->
            item.article?.let { article ->
                val isMatch = article.heading.contains(searchContent) ||
                    item.content?.contains(searchContent) ?: false
                if (isMatch) {
                    item.isSearchMode = true
                    validArticles.add(item)
                }
            }
        }
        articlesLiveData.value = validArticles
        loadingState.value = false
    }

    fun clearSearch() {
        loadingState.value = true
        articles.forEach { article ->
            article.isSearchMode = false
        }
        articlesLiveData.value = articles
        loadingState.value = false
    }

    fun updateActHighlights(
        number: String,
        newHighlightInfo: MutableList<HighlightInfo>
    ): MutableList<ActHighlightInfo> {
        // With no bookmark or no highlight list, edits go to a new list that is returned but not
        // attached to the bookmark.
        val actHighlightList = bookmark?.actHighlights ?: mutableListOf()
        // also returns the found entry, so run adds a new entry only when none has this number; a
        // found entry gets its highlights replaced in place.
        actHighlightList.find { actHighlightInfo ->
            actHighlightInfo.number == number
        }.also {
            it?.highlights = newHighlightInfo
        } ?: run {
            actHighlightList.add(
                ActHighlightInfo(
                    number = number,
                    highlights = newHighlightInfo,
                )
            )
        }
        return actHighlightList
    }
}
