/*
 * Drives the hot and latest post lists for one tag, requesting pages through
 * PostRepository.getTagPosts with postTagId, a fixed page size and the tab's title. Each tab keeps
 * its own page counter and total page count. A refresh call restarts at page 1 and replaces the
 * first-page list, while a load-more call continues from the counter and hands only the new page
 * to a separate list, leaving the appending to whoever consumes those lists. Both tabs share the
 * loading flag, the error message, the load-more guard and the tag header fields, and any
 * successful refresh updates the header. A load-more call does nothing until a refresh has
 * succeeded and set the total page count.
 */
package com.lornemex.campus.lite.main.board.tab

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.lornemex.campus.lite.main.act.post.board.PostItemViewModel
import com.lornemex.campus.lite.main.reference.ErrorMessageViewModel
import com.lornemex.campus.lite.model.api.response.BoardTagPostResponse
import com.lornemex.campus.lite.model.api.response.bean.BoardPostTagInfo
import com.lornemex.campus.lite.repository.PostRepository
import com.lornemex.campus.lite.repository.ResultCallback

class PostTagViewModel(private val postRepository: PostRepository, private val postTagId: String) : ViewModel() {

    /**
     * One guard serves both tabs, so while a hot load-more is pending loadMoreLatestPosts also
     * returns early, and the other way round.
     */
    private var loadingMore = false
    /**
     * Total page counts come from the last successful refresh of each tab; they stay 0 until then,
     * which blocks load-more.
     */
    private var latestTotalPages = 0
    private var hotTotalPages = 0
    private val loadingState = MutableLiveData<Boolean>()
    /**
     * Status replies pass on the server message, which may be null.
     */
    val errorMessage = MutableLiveData<String>()
    private val latestPostsMutable = MutableLiveData<List<ViewModel>>()
    /**
     * Each list is kept in a private MutableLiveData field and handed out through its LiveData
     * type, so readers get a read-only view.
     */
    val latestPosts: LiveData<List<ViewModel>> = latestPostsMutable
    private val latestMorePostsMutable = MutableLiveData<List<ViewModel>>()
    val latestMorePosts: LiveData<List<ViewModel>> = latestMorePostsMutable
    private val hotPostsMutable = MutableLiveData<List<ViewModel>>()
    val hotPosts: LiveData<List<ViewModel>> = hotPostsMutable
    private val hotMorePostsMutable = MutableLiveData<List<ViewModel>>()
    val hotMorePosts: LiveData<List<ViewModel>> = hotMorePostsMutable
    private val tagTitle = MutableLiveData<String>()
    private val postCountText = MutableLiveData<String>()
    val pageSize = 20
    /**
     * Holds the next page to request, not the last page loaded, so a successful refresh leaves it
     * at 2.
     */
    private var latestPage = 1
    private var hotPage = 1

     /**
      * A new item is built on each call; nothing is cached.
      */
     val emptyPostItem: ViewModel get() = ErrorMessageViewModel( "沒有任何文章")

     fun getPostCountText(): MutableLiveData<String> {
        return postCountText
    }

     fun getTagTitle(): MutableLiveData<String> {
        return tagTitle
    }

     fun refreshHotPosts() {
        // The counter is reset before the request, so a failed refresh also leaves it at 1.
        hotPage = 1
        loadingState.value = true
        postRepository.getTagPosts(postTagId, hotPage.toString(), pageSize.toString(), PostTabFragment.FeedTab.熱門.title, object : ResultCallback<BoardTagPostResponse> {
            override fun onError(throwable: Throwable) {
                loadingState.value = false
                hotPostsMutable.value = listOf(ErrorMessageViewModel( "沒有網路連線"))
            }

            override fun onSuccess(response: BoardTagPostResponse?) {
                loadingState.value = false
                PostTabFragment.FeedTab.熱門.loaded = true
                // A null response or a null posts field yields an empty list rather than no
                // update, so the tab still receives a value.
                hotPostsMutable.value = response?.posts?.map { post -> PostItemViewModel(post) }?.toMutableList() ?: ArrayList()
                updateTagInfo(response)
                // A missing totalPage becomes 0, so with hotPage then at 2 loadMoreHotPosts never
                // requests more.
                hotTotalPages = response?.totalPage ?: 0
                hotPage++
            }

            override fun onStatus(code: Int, message: String?, flag: Boolean) {
                loadingState.value = false
                errorMessage.value = message
            }
        })
    }

     fun refreshLatestPosts() {
        latestPage = 1
        loadingState.value = true
        postRepository.getTagPosts(postTagId, latestPage.toString(), pageSize.toString(), PostTabFragment.FeedTab.最新.title, object : ResultCallback<BoardTagPostResponse> {
            override fun onError(throwable: Throwable) {
                loadingState.value = false
                latestPostsMutable.value = listOf(ErrorMessageViewModel( "沒有網路連線"))
            }

            override fun onSuccess(response: BoardTagPostResponse?) {
                loadingState.value = false
                PostTabFragment.FeedTab.最新.loaded = true
                latestPostsMutable.value = response?.posts?.map { post -> PostItemViewModel(post) }?.toMutableList() ?: ArrayList()
                updateTagInfo(response)
                latestTotalPages = response?.totalPage ?: 0
                latestPage++
            }

            override fun onStatus(code: Int, message: String?, flag: Boolean) {
                loadingState.value = false
                errorMessage.value = message
            }
        })
    }

     val loading: LiveData<Boolean> get() = loadingState

     fun loadMoreHotPosts() {
        // With totalPage 3, a refresh leaves hotPage at 2; load-more fetches page 2, then page 3,
        // and once hotPage is 4 the check 4 > 3 stops further calls.
        if (loadingMore || hotPage > hotTotalPages) return
        setLoadingMore(true)
        // hotPage is used as it stands and only advanced on success, so a failed attempt asks for
        // the same page next time.
        postRepository.getTagPosts(postTagId, hotPage.toString(), pageSize.toString(), PostTabFragment.FeedTab.熱門.title, object : ResultCallback<BoardTagPostResponse> {
            override fun onError(throwable: Throwable) {
                errorMessage.value = null
                setLoadingMore(false)
            }

            override fun onSuccess(response: BoardTagPostResponse?) {
                // Only the new page goes to hotMorePostsMutable, and hotPostsMutable keeps the
                // first page alone.
                hotMorePostsMutable.value = response?.posts?.map { post -> PostItemViewModel(post) }?.toMutableList() ?: ArrayList()
                hotPage++
                setLoadingMore(false)
            }

            override fun onStatus(code: Int, message: String?, flag: Boolean) {
                errorMessage.value = message
                setLoadingMore(false)
            }
        })
    }

     fun loadMoreLatestPosts() {
        // Same paging rule as the hot tab, using latestPage and latestTotalPages.
        if (loadingMore || latestPage > latestTotalPages) return
        setLoadingMore(true)
        postRepository.getTagPosts(postTagId, latestPage.toString(), pageSize.toString(), PostTabFragment.FeedTab.最新.title, object : ResultCallback<BoardTagPostResponse> {
            override fun onError(throwable: Throwable) {
                errorMessage.value = null
                setLoadingMore(false)
            }

            override fun onSuccess(response: BoardTagPostResponse?) {
                latestMorePostsMutable.value = response?.posts?.map { post -> PostItemViewModel(post) }?.toMutableList() ?: ArrayList()
                latestPage++
                setLoadingMore(false)
            }

            override fun onStatus(code: Int, message: String?, flag: Boolean) {
                errorMessage.value = message
                setLoadingMore(false)
            }
        })
    }

     /**
      * Both refresh paths call this; when the response or its postTag is null, the title and count
      * are left unchanged.
      */
     fun updateTagInfo(boardTagPostResponse: BoardTagPostResponse?) {
        if (boardTagPostResponse != null) {
            val postTag: BoardPostTagInfo? = boardTagPostResponse.postTag
            if (postTag != null) {
                tagTitle.value = postTag.title
                // A postCount of 12 gives the text "12 篇文章".
                postCountText.value = String.format("%d 篇文章", postTag.postCount)
            }
        }
    }

     /**
      * Cleared in every load-more outcome (success, error and status), so the guard cannot stay
      * set after a reply arrives.
      */
     fun setLoadingMore(loadingMore: Boolean) {
        this.loadingMore = loadingMore
    }

}
