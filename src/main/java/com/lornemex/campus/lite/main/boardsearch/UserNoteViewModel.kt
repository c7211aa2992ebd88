/*
 * Runs text searches for posts and for tags through PostRepository and publishes each result as a
 * list of row ViewModels. The query is stored with setQuery. searchPosts and searchTags then fetch
 * page 1, skip the request when the query matches the last one that succeeded for that list, and
 * record the total page count for paging. loadMorePosts and loadMoreTags fetch later pages with
 * separate page counters but share one loadingMore flag, so a posts page and a tags page never
 * load at the same time. Empty results and failures appear as single ErrorMessageViewModel rows,
 * and server status messages go to errorData.
 */
package com.lornemex.campus.lite.main.boardsearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lornemex.campus.lite.util.SingleLiveEvent
import com.lornemex.campus.lite.repository.PostRepository
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.main.act.post.board.PostItemViewModel
import com.lornemex.campus.lite.main.reference.ErrorMessageViewModel
import com.lornemex.campus.lite.model.api.response.SearchPostInfoResponse
import com.lornemex.campus.lite.model.api.response.SearchTagInfoResponse

class UserNoteViewModel(private val repository: PostRepository) : ViewModel() {
    private val loadingData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loadingData

    private val errorData = MutableLiveData<String?>()
    val errorLiveData: LiveData<String?> = errorData

    /**
     * Starts as an empty string, and setQuery only takes a non-null String, so the !! reads below
     * never meet null.
     */
    private var queryInput = MutableLiveData<String>("")

    val query: String? get() = queryInput.value

    /**
     * The query whose first page last loaded successfully and is still listed; it is set only in
     * the searchPosts onSuccess branch and cleared when another search begins, so after a failure
     * or the prompt row the same query can be searched again.
     */
    private val lastQuery = MutableLiveData("");
    private val postsData = MutableLiveData<List<ViewModel>>()
    val postsLiveData: LiveData<List<ViewModel>> = postsData;
    /**
     * Emitted with null before each new post search and when the query is empty.
     */
    val postEvent: SingleLiveEvent<Any?> = SingleLiveEvent();

    /**
     * Tag-list counterpart of lastQuery, set only when searchTags succeeds and cleared as lastQuery
     * is.
     */
    private val lastTagQuery = MutableLiveData("");
    private val tagsData = MutableLiveData<List<ViewModel>>()
    val tagsLiveData: LiveData<List<ViewModel>> = tagsData;
    val tagEvent: SingleLiveEvent<Any?> = SingleLiveEvent();

    val pageSize: Int = 20 // 每頁顯示20篇文章
    /**
     * Next post page to fetch. It starts at 1 while totalPages is 0, so loadMorePosts does nothing
     * until searchPosts has set totalPages.
     */
    private var page: Int = 1
    private var totalPages: Int = 0
    /**
     * Tag paging counters, kept apart from the post counters so the two lists page independently.
     */
    private var tagPage: Int = 1
    private var tagTotalPages: Int = 0
    /**
     * Shared by both loadMore methods: while either one is in flight, the other returns at once.
     */
    private var loadingMore: Boolean = false

    val emptyPost: ViewModel get() = ErrorMessageViewModel("沒有任何文章")

    fun setQuery(query: String) {
        queryInput.value = query;
    }

    /**
     * Requests the next post page for the current query. Example: after a first search with
     * totalPage 2, page is 2, this call fetches page 2, and page 3 then exceeds totalPages.
     */
    fun loadMorePosts() {
        if (loadingMore || page > totalPages) return

        loadingMore = true;
        val searched = queryInput.value
        repository.searchPosts(queryInput.value!!, page.toString(), pageSize.toString(), object : ResultCallback<SearchPostInfoResponse> {
            override fun onSuccess(response: SearchPostInfoResponse?) {
                // A page that comes back after another search began belongs to the old query.
                if (searched != queryInput.value) return setLoadingMore(false)
                val posts = response?.posts?.filterNotNull()?.map { item ->
                    PostItemViewModel(item)
                }?.toList() ?: mutableListOf()
                
                // Publishes the list so far with this page added; a null response adds nothing and
                // still advances page.
                postsData.value = postsData.value.orEmpty() + posts
                page++
                setLoadingMore(false)
            }

            // Failures leave page as it is, so the next call asks for the same page again.
            override fun onError(t: Throwable) {
                errorData.value = null
                setLoadingMore(false)
            }

            override fun onStatus(code: Int, msg: String?, isBigVersion: Boolean) {
                errorData.value = msg
                setLoadingMore(false)
            }
        })
    }

    /**
     * Uses the same paging scheme as loadMorePosts, with tagPage and tagTotalPages.
     */
    fun loadMoreTags() {
        if (loadingMore || tagPage > tagTotalPages) return

        loadingMore = true;
        val searched = queryInput.value
        repository.searchTags(queryInput.value!!, tagPage.toString(), pageSize.toString(), object : ResultCallback<SearchTagInfoResponse> {
            override fun onSuccess(response: SearchTagInfoResponse?) {
                if (searched != queryInput.value) return setLoadingMore(false)
                val tags = response?.postTags?.filterNotNull()?.map { item ->
                    PostTagItem(item)
                }?.toList() ?: mutableListOf()
                
                tagsData.value = tagsData.value.orEmpty() + tags
                tagPage++
                setLoadingMore(false)
            }

            override fun onError(t: Throwable) {
                errorData.value = null
                setLoadingMore(false)
            }

            override fun onStatus(code: Int, msg: String?, isBigVersion: Boolean) {
                errorData.value = msg
                setLoadingMore(false)
            }
        })
    }

    fun setLoadingMore(loading: Boolean) {
        loadingMore = loading
    }

    /**
     * Puts the same prompt row in both lists without touching the queries or the page counters.
     */
    fun showHint() {
        postsData.value = listOf(ErrorMessageViewModel("請輸入想搜尋的文章"))
        tagsData.value = listOf(ErrorMessageViewModel("請輸入想搜尋的文章"))
    }

    fun searchPosts() {
        // An empty query emits postEvent, shows the prompt row and clears lastQuery.
        if (query.isNullOrEmpty()) {
            postEvent.emitNull();
            this.postsData.value = listOf(ErrorMessageViewModel("請輸入想搜尋的文章"))
            lastQuery.value = ""
            return
        }
        // Repeating the last successful query, while its results are listed, makes no request and
        // emits nothing.
        if (query == lastQuery.value) {
            return;
        }
        postEvent.emitNull();
        lastQuery.value = ""

        // 重置分頁狀態
        page = 1
        // Only the first-page searches set loadingData to true; the loadMore methods never touch
        // it.
        loadingData.value = true

        repository.searchPosts(queryInput.value!!, page.toString(), pageSize.toString(), object : ResultCallback<SearchPostInfoResponse> {
            override fun onSuccess(response: SearchPostInfoResponse?) {
                loadingData.value = false

                // Uses the same null handling as the other loads: only a non-null, empty list
                // shows the "no posts" row.
                if (response?.posts?.isEmpty() == true) {
                    this@UserNoteViewModel.postsData.value = listOf(emptyPost)
                } else {
                    val posts = response?.posts?.filterNotNull()?.map { item ->
                        PostItemViewModel(item)
                    }?.toList() ?: mutableListOf()

                    this@UserNoteViewModel.postsData.value = posts
                }

                // Recorded only after success, together with totalPages. Example: totalPage 0
                // leaves page at 2, and 2 > 0, so loadMorePosts stops.
                lastQuery.value = queryInput.value
                totalPages = response?.totalPage ?: 0
                page++
            }

            override fun onError(t: Throwable) {
                loadingData.value = false
                postsData.value = listOf(ErrorMessageViewModel("沒有網路連線"))
            }

            override fun onStatus(code: Int, msg: String?, isBigVersion: Boolean) {
                loadingData.value = false
                errorData.value = msg
            }
        })
    }

    /**
     * Mirrors searchPosts for tags, with the same empty-query and repeat checks against
     * lastTagQuery, the page reset to 1, and tagEvent in place of postEvent.
     */
    fun searchTags() {
        if (query.isNullOrEmpty()) {
            tagEvent.emitNull();
            this.tagsData.value = listOf(ErrorMessageViewModel("請輸入想搜尋的文章"))
            lastTagQuery.value = ""
            return
        }
        if (query == lastTagQuery.value) {
            return;
        }
        tagEvent.emitNull();
        lastTagQuery.value = ""

        // 重置分頁狀態
        tagPage = 1
        loadingData.value = true

        repository.searchTags(queryInput.value!!, tagPage.toString(), pageSize.toString(), object : ResultCallback<SearchTagInfoResponse> {
            override fun onSuccess(response: SearchTagInfoResponse?) {
                loadingData.value = false

                if (response?.postTags?.isEmpty() == true) {
                    // The empty-tags row is built inline with the same text as emptyPost.
                    this@UserNoteViewModel.tagsData.value = listOf(ErrorMessageViewModel("沒有任何文章"))
                } else {
                    val tags = response?.postTags?.filterNotNull()?.map { item ->
                        PostTagItem(item)
                    }?.toList() ?: mutableListOf()

                    this@UserNoteViewModel.tagsData.value = tags
                }

                lastTagQuery.value = queryInput.value
                tagTotalPages = response?.totalPage ?: 0
                tagPage++
            }

            override fun onError(t: Throwable) {
                loadingData.value = false
                tagsData.value = listOf(ErrorMessageViewModel("沒有網路連線"))
            }

            override fun onStatus(code: Int, msg: String?, isBigVersion: Boolean) {
                loadingData.value = false
                errorData.value = msg
            }
        })
    }
}
