/*
 * Holds the display state for one board post and loads its replies from PostRepository.
 * Construction sets the level icon from the current user type and then starts loadTopReplies.
 * Every outcome of that request calls loadReplies, so the first reply page always follows the
 * top-reply request. Paging state (pageIndex, totalPages, isLoadingMore) is shared by two methods:
 * loadReplies restarts at page 1, and loadMoreReplies hands later pages to moreRepliesLive. The
 * like, save, edit and open actions first check UserTypeUtil.getUserType(): Guest only dismisses the
 * dialog, the listed member types act, and any other type does nothing.
 */
package com.lornemex.campus.lite.main.act.post.board

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.R
import com.lornemex.campus.lite.model.api.request.PostEditBean
import com.lornemex.campus.lite.model.api.request.PostInfoBean
import com.lornemex.campus.lite.model.api.request.bean.PostTagInfo
import com.lornemex.campus.lite.model.api.response.BoardPostReplyResponse
import com.lornemex.campus.lite.model.api.response.BoardPostTopReplyResponse
import com.lornemex.campus.lite.model.api.response.bean.BoardPostInfo
import com.lornemex.campus.lite.model.api.response.bean.BoardPostReplyInfo
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum
import com.lornemex.campus.lite.repository.PostRepository
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.share.DateFormatUtil

class BoardPostDetailModel(private val postRepository: PostRepository, private val boardPostInfo: BoardPostInfo) : ViewModel() {

    //帖子標題
    val username = MutableLiveData(boardPostInfo.username)
    val title = MutableLiveData(boardPostInfo.title)
    val forum = MutableLiveData(boardPostInfo.forum)
    /**
     * The date is formatted once, at construction, so later changes to boardPostInfo.createdAt do
     * not reach this value.
     */
    val createdAt = MutableLiveData(DateFormatUtil().formatUtcDate(boardPostInfo.createdAt))
    val userLevelIcon = MutableLiveData<Int>()


    //貼文統計
    val replyCount = MutableLiveData(boardPostInfo.replyCount.toString())
    val likeCount = MutableLiveData(boardPostInfo.likeCount.toString())
    val visitCount = MutableLiveData(boardPostInfo.visitCount.toString())

    //設定貼文狀態
    val likeStatus = MutableLiveData(false)
    val saveStatus = MutableLiveData(false)
    /**
     * Only the top-reply success handler writes this, and it sets it to null.
     */
    val topReplyState = MutableLiveData<Any>()

    //頂部評論資料
    private val topReplies = MutableLiveData<List<BoardPostReplyInfo>>()
    val topRepliesLive: LiveData<List<BoardPostReplyInfo>>
        get() = topReplies

    // 評論資料
    private val replies = MutableLiveData<List<BoardPostReplyInfo>>()
    val repliesLive: LiveData<List<BoardPostReplyInfo>>
        get() = replies

    //評論資料
    private val moreReplies = MutableLiveData<List<BoardPostReplyInfo>>()
    val moreRepliesLive: LiveData<List<BoardPostReplyInfo>>
        get() = moreReplies

    /**
     * This is the next page to request. loadReplies resets it to 1 and a successful load moves it
     * to 2, and each successful loadMoreReplies adds one. With totalPage 3, the first load reads
     * page 1 and leaves the index at 2. More-loads then read pages 2 and 3, leaving it at 4, and
     * the check 4 <= 3 stops further loads.
     */
    private var pageIndex = 1
    /**
     * The same page size is sent for the first page and for every later page.
     */
    val pageSize = 20
    /**
     * This stays 0 until a first-page load succeeds, so loadMoreReplies does nothing before then
     * because 1 <= 0 fails.
     */
    private var totalPages = 0
    /**
     * Guards against overlapping more-loads; it is set before the request and cleared in every
     * callback outcome.
     */
    private var isLoadingMore = false
    /**
     * Counts loadReplies calls, so an answer to an earlier one (the first load, when a reply sent
     * meanwhile asked for a reload) cannot replace the newer list.
     */
    private var repliesRequest = 0

    private val loadingState = MutableLiveData<Boolean>()
    val loadingStateLive: LiveData<Boolean>
        get() = loadingState

    private val errorMessage = MutableLiveData<String?>()
    val errorMessageLive: LiveData<String?>
        get() = errorMessage

    //貼文種類
    var postTags: List<PostTagInfo> = arrayListOf()

    // 用于保存載入更多状态
    fun setLoadingMore(isLoadingMore: Boolean) {
        // This is public so the view can set or clear the guard too; the more-load callbacks call
        // it to clear the guard after each outcome.
        this.isLoadingMore = isLoadingMore
    }

    init {
        //依用戶類型設定等級圖示
        when (UserTypeUtil.getUserType()) {
            // Guest and FreeMember get the plain golden chip and the paying tiers get the super
            // golden chip; any other user type leaves userLevelIcon without a value.
            UserTypeEnum.Guest -> {
                userLevelIcon.postValue(R.drawable.bg_golden_chip)
            }

            UserTypeEnum.FreeMember -> {
                userLevelIcon.postValue(R.drawable.bg_golden_chip)
            }

            UserTypeEnum.TrialMember,
            UserTypeEnum.LearningSubscriber,
            UserTypeEnum.EfficientSubscriber,
            UserTypeEnum.ProSubscriber,
            UserTypeEnum.VipSubscriber -> {
                userLevelIcon.postValue(R.drawable.bg_super_golden_chip)
            }

            else -> {}
        }

        // This runs during construction, so creating the model starts network requests right away.
        loadTopReplies()
    }

    //載入頂部評論
    private fun loadTopReplies() {
        // These handlers use setValue, which LiveData allows only on the main thread, so
        // PostRepository has to deliver this callback there.
        val callback = object : ResultCallback<BoardPostTopReplyResponse> {
            override fun onSuccess(response: BoardPostTopReplyResponse?) {
                topReplyState.value = null
                saveStatus.value = response?.isSavePost ?: false
                likeStatus.value = response?.isLikePost ?: false

                topReplies.value = response?.replys ?: arrayListOf()

                // Replies load only after the top replies finish, whatever the outcome. The two
                // requests therefore never overlap, and replies still appear when the top-reply
                // request fails.
                loadReplies()
            }

            // A thrown error publishes null rather than a text, so observers receive a null error
            // value.
            override fun onError(t: Throwable) {
                //将错误信息设为null
                errorMessage.value = null

                loadReplies()
            }

            override fun onStatus(code: Int, message: String, status: Boolean) {
                errorMessage.value = message

                loadReplies()
            }
        }

        postRepository.loadTopReplies(boardPostInfo.forumId, boardPostInfo.postId, callback)
    }

    //帖子評論資料
    fun loadReplies() {
        // Resetting to page 1 makes this a full reload: repliesLive is replaced, not appended.
        pageIndex = 1
        loadingState.value = true
        val request = ++repliesRequest

        val callback = object : ResultCallback<BoardPostReplyResponse> {
            override fun onSuccess(response: BoardPostReplyResponse?) {
                if (request != repliesRequest) return
                loadingState.value = false
                replies.value = response?.replys ?: arrayListOf()

                totalPages = response?.totalPage ?: 0
                // After a successful first page the index is 2, which is the page loadMoreReplies
                // asks for next.
                pageIndex++

            }

            // On failure, totalPages and pageIndex keep their earlier values.
            override fun onError(t: Throwable) {
                if (request != repliesRequest) return
                //将错误信息设为null
                loadingState.value = false
                errorMessage.value = null
            }

            override fun onStatus(code: Int, message: String, status: Boolean) {
                if (request != repliesRequest) return
                loadingState.value = false
                // A status code of 999 reissues the whole first-page load; any other code
                // publishes the message.
                if (code == 999) {
                    loadReplies()
                } else {
                    errorMessage.value = message
                }
            }
        }

        postRepository.loadPostReplies(boardPostInfo.forumId, boardPostInfo.postId, pageIndex.toString(), pageSize.toString(), callback)
    }


    //載入更多貼文評論
    fun loadMoreReplies() {
        // If a more-load is already in flight, the call returns at once and the caller gets no
        // signal.
        if (isLoadingMore) return

        // Only pages up to totalPages are requested. pageIndex still names the page about to be
        // fetched, because it is advanced only after success.
        if (pageIndex <= totalPages) {
            isLoadingMore = true

            val callback = object : ResultCallback<BoardPostReplyResponse> {
                override fun onSuccess(response: BoardPostReplyResponse?) {
                    // These callbacks use postValue, which can be called from any thread and
                    // delivers its value later on the main thread.
                    moreReplies.postValue(response?.replys ?: arrayListOf())

                    // The index advances only on success, so a failed page is requested again on
                    // the next call.
                    pageIndex++
                    setLoadingMore(false)
                }

                override fun onError(t: Throwable) {
                    //将错误信息设为null
                    errorMessage.postValue(null)
                    setLoadingMore(false)
                }

                override fun onStatus(code: Int, message: String, status: Boolean) {
                    errorMessage.postValue(message)
                    setLoadingMore(false)
                }
            }

            postRepository.loadPostReplies(boardPostInfo.forumId, boardPostInfo.postId, pageIndex.toString(), pageSize.toString(), callback)

        }

    }

    //更新帖子資料
    fun updatePost(postEditBean: PostEditBean) {
        // This writes into the BoardPostInfo passed to the constructor, so every holder of that
        // same instance sees the new tags, title and content. Only the title is re-published to
        // observers here.
        boardPostInfo.postTags = postEditBean.postTags
        boardPostInfo.title = postEditBean.title
        title.postValue(postEditBean.title)
        boardPostInfo.content = postEditBean.content
    }


    fun editPost() {
        when (UserTypeUtil.getUserType()) {
            UserTypeEnum.Guest -> {
                // A guest gets the dialog dismissed instead of the summary screen.
                MainApplication.mainScreen?.dismissDialog()
            }

            UserTypeEnum.FreeMember,
            UserTypeEnum.ProSubscriber,
            UserTypeEnum.VipSubscriber,
            UserTypeEnum.TrialMember,
            UserTypeEnum.LearningSubscriber,
            UserTypeEnum.EfficientSubscriber -> {
                MainApplication.mainScreen?.showPostActionSheet(boardPostInfo)
            }

            else -> {}
        }

    }

    fun openPostDetail() {
        // This uses the same user-type gate as editPost; only the target screen differs.
        when (UserTypeUtil.getUserType()) {
            UserTypeEnum.Guest -> {
                MainApplication.mainScreen?.dismissDialog()
            }

            UserTypeEnum.FreeMember,
            UserTypeEnum.ProSubscriber,
            UserTypeEnum.VipSubscriber,
            UserTypeEnum.TrialMember,
            UserTypeEnum.LearningSubscriber,
            UserTypeEnum.EfficientSubscriber -> {
                MainApplication.mainScreen?.createPostReply(boardPostInfo)
            }

            else -> {}
        }
    }

    //點讚
    fun toggleLike() {
        when (UserTypeUtil.getUserType()) {
            UserTypeEnum.Guest -> {
                MainApplication.mainScreen?.dismissDialog()
            }

            UserTypeEnum.FreeMember,
            UserTypeEnum.ProSubscriber,
            UserTypeEnum.VipSubscriber,
            UserTypeEnum.TrialMember,
            UserTypeEnum.LearningSubscriber,
            UserTypeEnum.EfficientSubscriber -> {
                // The request carries only the post id; on success the local likeStatus is
                // inverted from its current value.
                val callback = object : ResultCallback<Any> {
                    override fun onSuccess(data: Any?) {
                        likeStatus.postValue(likeStatus.value!!.not())
                    }

                    override fun onError(t: Throwable) {
                        errorMessage.postValue(null)
                    }

                    override fun onStatus(code: Int, message: String, status: Boolean) {
                        // On 999, toggleLike runs again, which re-checks the user type and sends
                        // the request again.
                        if (code == 999) {
                            toggleLike()
                        } else {
                            errorMessage.postValue(message)
                        }
                    }
                }

                postRepository.submitPostInfo(PostInfoBean(boardPostInfo.postId), callback)
            }

            else -> {}
        }
    }

    //收藏
    fun toggleSave() {
        when (UserTypeUtil.getUserType()) {

            UserTypeEnum.Guest -> {
                MainApplication.mainScreen?.dismissDialog()
            }

            UserTypeEnum.FreeMember,
            UserTypeEnum.ProSubscriber,
            UserTypeEnum.VipSubscriber,
            UserTypeEnum.TrialMember,
            UserTypeEnum.LearningSubscriber,
            UserTypeEnum.EfficientSubscriber -> {
                val callback = object : ResultCallback<Any> {
                    override fun onSuccess(data: Any?) {
                        saveStatus.value = saveStatus.value!!.not()
                        MainApplication.mainScreen?.showToast(if (saveStatus.value!!) "收藏成功" else "取消收藏")
                    }

                    override fun onError(t: Throwable) {
                        errorMessage.postValue(null)
                    }

                    override fun onStatus(code: Int, message: String, status: Boolean) {
                        if (code == 999) {
                            toggleSave()
                        } else {
                            errorMessage.postValue(message)
                        }
                    }
                }

                // The call depends on the current saveStatus: a saved post (true) goes to
                // restorePost, and false or null goes to hidePost. On success the callback inverts
                // saveStatus.
                if ((saveStatus.value ?: false)) {
                    postRepository.restorePost(PostInfoBean(boardPostInfo.postId), callback)
                } else {
                    postRepository.hidePost(PostInfoBean(boardPostInfo.postId), callback)
                }
            }

            else -> {}
        }
    }

}
