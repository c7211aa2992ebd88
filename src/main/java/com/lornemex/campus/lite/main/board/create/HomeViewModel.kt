/*
 * Loads the home screen's lists from PostRepository and publishes each one as LiveData of row
 * ViewModels: boards, the hot posts loaded so far, the user's own posts, and the latest further
 * hot-post page. Each load passes an anonymous ResultCallback. Its onSuccess, onError and onStatus
 * branches clear the loading flag and then publish mapped rows, a single ErrorMessageViewModel
 * row, or a message to errorData. The page and totalPages counters are shared by loadHotPosts and
 * loadMoreHotPosts, so loadMoreHotPosts relies on loadHotPosts having set totalPages and advanced
 * page. The loadingMore flag keeps at most one further-page request in flight.
 */
package com.lornemex.campus.lite.main.board.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.repository.PostRepository
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.main.act.post.board.PostItemViewModel
import com.lornemex.campus.lite.main.reference.ErrorMessageViewModel
import com.lornemex.campus.lite.model.api.response.BoardInfoResponse
import com.lornemex.campus.lite.model.api.response.HotPostInfoResponse
import com.lornemex.campus.lite.model.api.response.bean.BoardPostInfo
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil

class HomeViewModel(private val repository: PostRepository) : ViewModel() {

    /**
     * Only ever set to false in this class; nothing here sets it to true.
     */
    private val loadingData = MutableLiveData<Boolean>()
    private val errorData = MutableLiveData<String?>()
    /**
     * Holds the hot posts loaded so far (the first page, then each further page added) and is
     * exposed only through getPostsLiveDataList.
     */
    private val postsData = MutableLiveData<List<ViewModel>>()
    private val postsLiveData: LiveData<List<ViewModel>> = postsData
    /**
     * Holds the page fetched by the latest loadMoreHotPosts call; each call replaces the value
     * with that one page instead of appending it.
     */
    private val hotPostsData = MutableLiveData<List<ViewModel>>()
    val hotPostsLiveData: LiveData<List<ViewModel>> = hotPostsData

    private val boardsData = MutableLiveData<List<ViewModel>>()
    val boardsLiveData: LiveData<List<ViewModel>> = boardsData

    private val userPostsData = MutableLiveData<List<ViewModel>>()
    val userPostsLiveData: LiveData<List<ViewModel>> = userPostsData

    // 分頁相關變數
    private var page: Int = 0
    /**
     * Page count from the last first-page response; it stays 0 until loadHotPosts succeeds.
     */
    private var totalPages: Int = 0
    /**
     * Guards loadMoreHotPosts against overlapping requests and is cleared in every callback
     * branch.
     */
    private var loadingMore: Boolean = false
    /**
     * Sent as the page-size parameter on every hot-post request.
     */
    val pageSize: Int = 20 // 每頁顯示20篇文章

    /**
     * A getter, so each read builds a new ErrorMessageViewModel row instead of sharing one
     * instance.
     */
    val emptyPost: ViewModel get() = ErrorMessageViewModel("沒有任何文章")

    fun getLoadingLiveData(): LiveData<Boolean> = loadingData

    fun getErrorLiveData(): LiveData<String?> = errorData

    fun getPostsLiveDataList(): LiveData<List<ViewModel>> = postsLiveData

    /**
     * Fetches the board list and maps each BoardInfoResponse to a BoardInfoViewModel row.
     */
    fun loadBoards() {
        repository.getBoardList(object : ResultCallback<List<BoardInfoResponse>> {
            override fun onSuccess(items: List<BoardInfoResponse>?) {
                loadingData.value = false
                // Set only on success, even when the list is empty; the error and status branches
                // leave it unchanged.
                BoardTabFragment.boardTabs.所有看板.loaded = true

                // Null and empty are treated the same way, as one "no posts" row, so observers
                // always receive a non-empty list.
                if (items.isNullOrEmpty()) {
                    boardsData.value = listOf(emptyPost)
                } else {
                    val posts = items.map { item ->
                        BoardInfoViewModel(item)
                    }
                    boardsData.value = posts
                }
            }

            override fun onError(t: Throwable) {
                loadingData.value = false
                // A transport failure puts an offline row in place of the boards, while a server
                // status only sends msg to errorData and leaves boardsData as it was.
                boardsData.value = listOf(ErrorMessageViewModel("沒有網路連線"))
            }

            override fun onStatus(code: Int, msg: String?, isBigVersion: Boolean) {
                loadingData.value = false
                errorData.value = msg
            }
        })
    }

    fun loadHotPosts() {
        // Page 1 is requested, and on success page becomes 2 so loadMoreHotPosts continues from
        // the second page.
        page = 1  // 重置頁碼
        val pageStr = page.toString()
        val pageSizeStr = pageSize.toString()
        repository.getHotPosts(pageStr, pageSizeStr, object : ResultCallback<HotPostInfoResponse> {
            override fun onSuccess(response: HotPostInfoResponse?) {
                loadingData.value = false

                // Only a non-null, empty posts list shows the "no posts" row; a null response or
                // null posts takes the else branch and publishes an empty list.
                if (response?.posts?.isEmpty() == true) {
                    postsData.value = listOf(emptyPost)
                } else {
                    val posts = response?.posts?.map { item ->
                        PostItemViewModel(item)
                    }

                    postsData.value = posts ?: mutableListOf()
                }

                // Example: totalPage 3 leaves totalPages = 3 and page = 2, so loadMoreHotPosts can
                // fetch pages 2 and 3. A null response gives totalPages 0, and then 2 > 0 stops
                // further loads.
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
     * Branches on UserTypeUtil.getUserType(). Guests get a login prompt and no request is made,
     * the listed member types fetch their post list, and any other type leaves userPostsData
     * untouched.
     */
    fun loadUserPosts() {
        val userType = UserTypeUtil.getUserType()

        when (userType) {
            UserTypeUtil.UserTypeEnum.Guest -> {
                // 立即處理訪客模式的特殊情況
                loadingData.value = false
                userPostsData.value = listOf(ErrorMessageViewModel("請先登入會員"))

                // Dismisses the dialog on the main screen only when mainScreen holds one.
                val mainScreen = MainApplication.mainScreen
                mainScreen?.dismissDialog()
                return
            }

            UserTypeUtil.UserTypeEnum.FreeMember,
            UserTypeUtil.UserTypeEnum.VipSubscriber,
            UserTypeUtil.UserTypeEnum.ProSubscriber,
            UserTypeUtil.UserTypeEnum.TrialMember,
            UserTypeUtil.UserTypeEnum.LearningSubscriber,
            UserTypeUtil.UserTypeEnum.EfficientSubscriber -> {
                repository.getPostList(object : ResultCallback<List<BoardPostInfo>> {
                    override fun onSuccess(items: List<BoardPostInfo>?) {
                        loadingData.value = false

                        if (items.isNullOrEmpty()) {
                            userPostsData.value = listOf(emptyPost)
                        } else {
                            val posts = items.map { item ->
                                PostItemViewModel(item)
                            }
                            userPostsData.value = posts
                        }
                    }

                    override fun onError(t: Throwable) {
                        loadingData.value = false
                        userPostsData.value = listOf(ErrorMessageViewModel("請確認網路狀態"))
                    }

                    override fun onStatus(code: Int, msg: String?, isBigVersion: Boolean) {
                        loadingData.value = false
                        // A status of 999 calls loadUserPosts again, which re-reads the user type
                        // and repeats the request; each 999 response starts one more request.
                        if(code == 999){ // 狀態碼 999 時重新載入
                            loadUserPosts()
                        }else {
                            errorData.value = msg
                        }
                    }
                })
            }

            else -> {}
        }
    }

    /**
     * Returns at once while a request is in flight or once page has passed totalPages. Example:
     * with totalPages 3, the call that finds page 4 does nothing.
     */
    fun loadMoreHotPosts() {
        if (loadingMore || page > totalPages) return
        
        // Set before the request and cleared in every callback, so a second trigger during the
        // request is ignored.
        loadingMore = true
        repository.getHotPosts(page.toString(), pageSize.toString(), object : ResultCallback<HotPostInfoResponse> {
            override fun onSuccess(response: HotPostInfoResponse?) {
                // A null response or null posts becomes an empty list, which is still published
                // and still advances page.
                val posts = response?.posts?.map { item ->
                    PostItemViewModel(item)
                }?.toList() ?: mutableListOf()
                
                hotPostsData.value = posts
                postsData.value = postsData.value.orEmpty() + posts
                page++
                setLoadingMore(false)
            }

            // Failures and status replies leave page unchanged, so the next call asks for the same
            // page again.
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
     * Takes a post deleted elsewhere out of the hot posts loaded so far, so that a further page or a
     * view made again does not list it again; with no post left, the "no posts" row is published.
     */
    fun removeHotPost(postId: String) {
        postsData.value?.let { posts ->
            postsData.value = posts.filterNot { (it as? PostItemViewModel)?.postInfo?.postId == postId }.ifEmpty { listOf(emptyPost) }
        }
    }

    /**
     * Public, so callers can also reset the guard; the callbacks use it to clear the flag.
     */
    fun setLoadingMore(loading: Boolean) {
        loadingMore = loading
    }
}
