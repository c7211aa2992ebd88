/*
 * Wraps the forum's post, reply, tag, board and search endpoints in asynchronous methods that each
 * report through a ResultCallback. Every public method builds a PostService from the injected
 * Retrofit, stamps the request with the current time from Analytics, adds either the login token
 * from the Paper book (for writes and personal lists) or the track id from UserTypeUtil (for
 * browsing), and enqueues it. Each reply goes to a small callback object that passes the response
 * and a JSON-encoded string to the shared ServiceFactory.handleResponseWithData. Transport
 * failures go straight to onError. Reply and top-reply loads first choose a guest or signed-in
 * endpoint from the current user type.
 */
package com.lornemex.campus.lite.repository

import com.google.gson.Gson
import com.lornemex.campus.lite.api.PostService
import com.lornemex.campus.lite.data.Analytics
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.model.api.request.CreatePostTagBean
import com.lornemex.campus.lite.model.api.request.PostAddBean
import com.lornemex.campus.lite.model.api.request.PostEditBean
import com.lornemex.campus.lite.model.api.request.PostInfoBean
import com.lornemex.campus.lite.model.api.request.PostReplyAddBean
import com.lornemex.campus.lite.model.api.request.PostReplyDeleteBean
import com.lornemex.campus.lite.model.api.request.PostReplyEditBean
import com.lornemex.campus.lite.model.api.request.PostReplyLikeBean
import com.lornemex.campus.lite.model.api.request.PostReplyReportBean
import com.lornemex.campus.lite.model.api.request.PostReportBean
import com.lornemex.campus.lite.model.api.response.BoardInfoResponse
import com.lornemex.campus.lite.model.api.response.BoardPostDetailInfoResponse
import com.lornemex.campus.lite.model.api.response.BoardPostReplyResponse
import com.lornemex.campus.lite.model.api.response.BoardPostTagResponse
import com.lornemex.campus.lite.model.api.response.BoardPostTopReplyResponse
import com.lornemex.campus.lite.model.api.response.BoardTagPostResponse
import com.lornemex.campus.lite.model.api.response.HotPostInfoResponse
import com.lornemex.campus.lite.model.api.response.SearchPostInfoResponse
import com.lornemex.campus.lite.model.api.response.SearchTagInfoResponse
import com.lornemex.campus.lite.model.api.response.bean.BoardPostInfo
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil.UserTypeEnum
import io.paperdb.Paper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.util.concurrent.Executors

/**
 * Keeps no mutable state of its own. The token, time and track id are read fresh on every call, so
 * a login or logout between two calls affects the next request without rebuilding the repository.
 * The factory is the one place shared by every callback where responses become results.
 */
class PostRepository(
    private val factory: ServiceFactory,
    private val retrofit: Retrofit
) {

    /**
     * retrofit.create builds a new PostService proxy on each call rather than caching one. Every
     * request method calls this first, so requests always go through the Retrofit instance given
     * to the constructor.
     */
    private fun getService(): PostService = retrofit.create(PostService::class.java)

    /**
     * Sends the PostInfoBean to the service's likePost endpoint with the stored token. The body is
     * untyped (Any), so the callback gets whatever handleResponseWithData makes of it.
     */
    fun submitPostInfo(postInfoBean: PostInfoBean, callback: ResultCallback<Any>) {
        // The token is read from the Paper book named after DataType.LoginData under the key
        // PrefKey.token. When nothing is stored, the elvis operator substitutes an empty string,
        // so the request is still sent rather than skipped. Every token-carrying method below
        // repeats this same read.
        val token = Paper.book(DataType.LoginData.name).read<String>(PrefKey.token.name) ?: ""
        getService().likePost(Analytics.instance.getCurrentTime().toString(), token, postInfoBean)
            .enqueue(SubmitPostInfoCallback(callback, this))
    }

    /**
     * This is a nested, not inner, class, so it holds no implicit link to the outer instance. The
     * repository is passed in explicitly so the class can reach the private factory. Every
     * callback class in this file follows this shape and differs only in its body type.
     */
    private class SubmitPostInfoCallback(
        private val callback: ResultCallback<Any>,
        private val repository: PostRepository
    ) : Callback<Any> {
        /**
         * Retrofit calls onResponse for any HTTP reply, including error status codes, so telling
         * success from a server error is left to handleResponseWithData. The third argument is
         * Gson's JSON encoding of an empty string.
         */
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            repository.factory.handleResponseWithData(response, callback, Gson().toJson(""))
        }

        /**
         * onFailure covers requests that never produced a usable response, such as a network error
         * or a body that could not be converted. The throwable is passed on unchanged and the
         * factory is not involved.
         */
        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * Same flow as submitPostInfo, but it targets likeReply with a PostReplyLikeBean, so the
     * request concerns a single reply rather than the post.
     */
    fun likePostReply(postReplyLikeBean: PostReplyLikeBean, callback: ResultCallback<Any>) {
        val token = Paper.book(DataType.LoginData.name).read<String>(PrefKey.token.name) ?: ""
        getService().likeReply(Analytics.instance.getCurrentTime().toString(), token, postReplyLikeBean)
            .enqueue(LikePostReplyCallback(callback, this))
    }

    private class LikePostReplyCallback(
        private val callback: ResultCallback<Any>,
        private val repository: PostRepository
    ) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            repository.factory.handleResponseWithData(response, callback, Gson().toJson(""))
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * Sends a PostReportBean to reportPost with the stored token. Reply reports go through
     * reportPostReply, which uses its own endpoint and bean.
     */
    fun reportPost(postReportBean: PostReportBean, callback: ResultCallback<Any>) {
        val token = Paper.book(DataType.LoginData.name).read<String>(PrefKey.token.name) ?: ""
        getService().reportPost(Analytics.instance.getCurrentTime().toString(), token, postReportBean)
            .enqueue(ReportPostCallback(callback, this))
    }

    private class ReportPostCallback(
        private val callback: ResultCallback<Any>,
        private val repository: PostRepository
    ) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            repository.factory.handleResponseWithData(response, callback, Gson().toJson(""))
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * Reply-level counterpart of reportPost: a PostReplyReportBean goes to reportReply, and the
     * untyped result goes through the factory the same way.
     */
    fun reportPostReply(postReplyReportBean: PostReplyReportBean, callback: ResultCallback<Any>) {
        val token = Paper.book(DataType.LoginData.name).read<String>(PrefKey.token.name) ?: ""
        getService().reportReply(Analytics.instance.getCurrentTime().toString(), token, postReplyReportBean)
            .enqueue(ReportPostReplyCallback(callback, this))
    }

    private class ReportPostReplyCallback(
        private val callback: ResultCallback<Any>,
        private val repository: PostRepository
    ) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            repository.factory.handleResponseWithData(response, callback, Gson().toJson(""))
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * Sends the PostInfoBean to the service's savePost endpoint. It pairs with restorePost, which
     * sends the same kind of bean to unsavePost.
     */
    fun hidePost(postInfoBean: PostInfoBean, callback: ResultCallback<Any>) {
        val token = Paper.book(DataType.LoginData.name).read<String>(PrefKey.token.name) ?: ""
        getService().savePost(Analytics.instance.getCurrentTime().toString(), token, postInfoBean)
            .enqueue(HidePostCallback(callback, this))
    }

    private class HidePostCallback(
        private val callback: ResultCallback<Any>,
        private val repository: PostRepository
    ) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            repository.factory.handleResponseWithData(response, callback, Gson().toJson(""))
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * Sends the PostInfoBean to unsavePost with the stored token. Callers use the same bean shape
     * as hidePost, so the two calls undo each other symmetrically.
     */
    fun restorePost(postInfoBean: PostInfoBean, callback: ResultCallback<Any>) {
        val token = Paper.book(DataType.LoginData.name).read<String>(PrefKey.token.name) ?: ""
        getService().unsavePost(Analytics.instance.getCurrentTime().toString(), token, postInfoBean)
            .enqueue(RestorePostCallback(callback, this))
    }

    private class RestorePostCallback(
        private val callback: ResultCallback<Any>,
        private val repository: PostRepository
    ) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            repository.factory.handleResponseWithData(response, callback, Gson().toJson(""))
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * Creates a post from a PostAddBean. Unlike the Any-typed writes, the server's answer is typed
     * as BoardPostInfo, so callers receive a parsed post object.
     */
    fun addPost(postAddBean: PostAddBean, callback: ResultCallback<BoardPostInfo>) {
        val token = Paper.book(DataType.LoginData.name).read<String>(PrefKey.token.name) ?: ""
        getService().addPost(Analytics.instance.getCurrentTime().toString(), token, postAddBean)
            .enqueue(AddPostCallback(callback, this))
    }

    /**
     * Typed variant of the common callback. Retrofit converts the body to BoardPostInfo before
     * onResponse, so a body that cannot be converted ends in onFailure instead.
     */
    private class AddPostCallback(
        private val callback: ResultCallback<BoardPostInfo>,
        private val repository: PostRepository
    ) : Callback<BoardPostInfo> {
        override fun onResponse(call: Call<BoardPostInfo>, response: Response<BoardPostInfo>) {
            repository.factory.handleResponseWithData(response, callback, Gson().toJson(""))
        }

        override fun onFailure(call: Call<BoardPostInfo>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * Adds a reply from a PostReplyAddBean through addReply. The result stays untyped, unlike
     * addPost.
     */
    fun addPostReply(postReplyAddBean: PostReplyAddBean, callback: ResultCallback<Any>) {
        val token = Paper.book(DataType.LoginData.name).read<String>(PrefKey.token.name) ?: ""
        getService().addReply(Analytics.instance.getCurrentTime().toString(), token, postReplyAddBean)
            .enqueue(AddPostReplyCallback(callback, this))
    }

    private class AddPostReplyCallback(
        private val callback: ResultCallback<Any>,
        private val repository: PostRepository
    ) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            repository.factory.handleResponseWithData(response, callback, Gson().toJson(""))
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * Callers pass only the raw title. It is wrapped in a CreatePostTagBean here, and the reply is
     * typed as a single BoardPostTagResponse.
     */
    fun createPostTag(title: String, callback: ResultCallback<BoardPostTagResponse>) {
        val token = Paper.book(DataType.LoginData.name).read<String>(PrefKey.token.name) ?: ""
        getService().addPostTag(Analytics.instance.getCurrentTime().toString(), token, CreatePostTagBean(title))
            .enqueue(CreatePostTagCallback(callback, this))
    }

    private class CreatePostTagCallback(
        private val callback: ResultCallback<BoardPostTagResponse>,
        private val repository: PostRepository
    ) : Callback<BoardPostTagResponse> {
        override fun onResponse(call: Call<BoardPostTagResponse>, response: Response<BoardPostTagResponse>) {
            repository.factory.handleResponseWithData(response, callback, Gson().toJson(""))
        }

        override fun onFailure(call: Call<BoardPostTagResponse>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * Sends the PostInfoBean to deletePost with the stored token. The same bean type also drives
     * like, hide and restore, so only the endpoint tells these actions apart.
     */
    fun deletePost(postInfoBean: PostInfoBean, callback: ResultCallback<Any>) {
        val token = Paper.book(DataType.LoginData.name).read<String>(PrefKey.token.name) ?: ""
        getService().deletePost(Analytics.instance.getCurrentTime().toString(), token, postInfoBean)
            .enqueue(DeletePostCallback(callback, this))
    }

    private class DeletePostCallback(
        private val callback: ResultCallback<Any>,
        private val repository: PostRepository
    ) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            repository.factory.handleResponseWithData(response, callback, Gson().toJson(""))
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * Deletes a reply identified by the PostReplyDeleteBean through deleteReply, authenticated
     * with the stored token.
     */
    fun deletePostReply(postReplyDeleteBean: PostReplyDeleteBean, callback: ResultCallback<Any>) {
        val token = Paper.book(DataType.LoginData.name).read<String>(PrefKey.token.name) ?: ""
        getService().deleteReply(Analytics.instance.getCurrentTime().toString(), token, postReplyDeleteBean)
            .enqueue(DeletePostReplyCallback(callback, this))
    }

    private class DeletePostReplyCallback(
        private val callback: ResultCallback<Any>,
        private val repository: PostRepository
    ) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            repository.factory.handleResponseWithData(response, callback, Gson().toJson(""))
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * Sends the whole PostEditBean to editPost. Any field rules are left to the bean and the
     * server, since nothing is checked here.
     */
    fun editPost(postEditBean: PostEditBean, callback: ResultCallback<Any>) {
        val token = Paper.book(DataType.LoginData.name).read<String>(PrefKey.token.name) ?: ""
        getService().editPost(Analytics.instance.getCurrentTime().toString(), token, postEditBean)
            .enqueue(EditPostCallback(callback, this))
    }

    private class EditPostCallback(
        private val callback: ResultCallback<Any>,
        private val repository: PostRepository
    ) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            repository.factory.handleResponseWithData(response, callback, Gson().toJson(""))
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * Reply counterpart of editPost: a PostReplyEditBean goes to editReply with the stored token.
     */
    fun editPostReply(postReplyEditBean: PostReplyEditBean, callback: ResultCallback<Any>) {
        val token = Paper.book(DataType.LoginData.name).read<String>(PrefKey.token.name) ?: ""
        getService().editReply(Analytics.instance.getCurrentTime().toString(), token, postReplyEditBean)
            .enqueue(EditPostReplyCallback(callback, this))
    }

    private class EditPostReplyCallback(
        private val callback: ResultCallback<Any>,
        private val repository: PostRepository
    ) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            repository.factory.handleResponseWithData(response, callback, Gson().toJson(""))
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * Read-only call with no login token. It sends only the timestamp, the post id and
     * UserTypeUtil's track id, so the request is built the same way whether or not anyone is
     * signed in.
     */
    fun getPostDetail(postId: String, callback: ResultCallback<BoardPostInfo>) {
        getService().getPostDetail(
            Analytics.instance.getCurrentTime().toString(),
            postId,
            UserTypeUtil.getTrackId()
        ).enqueue(PostDetailCallback(callback, this))
    }

    /**
     * Same delivery as AddPostCallback: a BoardPostInfo body, or a conversion failure routed to
     * onError.
     */
    private class PostDetailCallback(
        private val callback: ResultCallback<BoardPostInfo>,
        private val repository: PostRepository
    ) : Callback<BoardPostInfo> {
        override fun onResponse(call: Call<BoardPostInfo>, response: Response<BoardPostInfo>) {
            repository.factory.handleResponseWithData(response, callback, Gson().toJson(""))
        }

        override fun onFailure(call: Call<BoardPostInfo>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * Pages through one board's posts. currentPage and pageSize are strings passed straight
     * through with no range check here, so a call with "1" and "20" sends exactly those two
     * values.
     */
    fun getBoardPostDetails(
        boardId: String,
        currentPage: String,
        pageSize: String,
        callback: ResultCallback<BoardPostDetailInfoResponse>
    ) {
        // The argument order differs from this method's parameters: the track id goes before
        // boardId, following the positions getForumDetail expects.
        getService().getForumDetail(
            Analytics.instance.getCurrentTime().toString(),
            UserTypeUtil.getTrackId(),
            boardId,
            currentPage,
            pageSize
        ).enqueue(BoardPostDetailCallback(callback, this))
    }

    /**
     * Carries the whole page object, BoardPostDetailInfoResponse, to the factory rather than a
     * bare list.
     */
    private class BoardPostDetailCallback(
        private val callback: ResultCallback<BoardPostDetailInfoResponse>,
        private val repository: PostRepository
    ) : Callback<BoardPostDetailInfoResponse> {
        override fun onResponse(call: Call<BoardPostDetailInfoResponse>, response: Response<BoardPostDetailInfoResponse>) {
            repository.factory.handleResponseWithData(response, callback, Gson().toJson(""))
        }

        override fun onFailure(call: Call<BoardPostDetailInfoResponse>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * Returns at once. The user-type check and the enqueue run on a newly created single-thread
     * executor. The network call then runs on Retrofit's own threads, so results arrive through
     * Retrofit's callback rather than on the executor thread.
     */
    fun loadPostReplies(
        forumId: String,
        postId: String,
        currentPage: String,
        pageSize: String,
        callback: ResultCallback<BoardPostReplyResponse>
    ) {
        // A new executor is created for every call. Passing this as the repository gives
        // fetchPostReplies an explicit reference for getService and factory.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            fetchPostReplies(this, forumId, postId, currentPage, pageSize, callback)
        }
        executor.shutdown()
    }

    // Guests use the public endpoint; signed-in users send their stored token.
    private fun fetchPostReplies(
        repository: PostRepository,
        forumId: String,
        postId: String,
        currentPage: String,
        pageSize: String,
        callback: ResultCallback<BoardPostReplyResponse>
    ) {
        // Only the seven user types named below send a request. For any other value from
        // getUserType, the else branch does nothing and the callback is never invoked, so a caller
        // waiting for a result gets neither data nor an error.
        when (UserTypeUtil.getUserType()) {
            UserTypeEnum.Guest -> {
                // The public endpoint takes no token and, unlike the guest top-replies call, no
                // track id. forumId, postId and the paging strings follow the same order as in the
                // signed-in variant.
                repository.getService().getPublicReplies(
                    Analytics.instance.getCurrentTime().toString(),
                    forumId,
                    postId,
                    currentPage,
                    pageSize
                ).enqueue(object : Callback<BoardPostReplyResponse> {
                    override fun onFailure(call: Call<BoardPostReplyResponse>, t: Throwable) {
                        callback.onError(t)
                    }

                    override fun onResponse(call: Call<BoardPostReplyResponse>, response: Response<BoardPostReplyResponse>) {
                        repository.factory.handleResponseWithData(response, callback, Gson().toJson(""))
                    }
                })
            }
            // All signed-in tiers share one branch. A new UserTypeEnum value must be listed here,
            // or it falls into the silent else case.
            UserTypeEnum.FreeMember,
            UserTypeEnum.ProSubscriber,
            UserTypeEnum.VipSubscriber,
            UserTypeEnum.TrialMember,
            UserTypeEnum.LearningSubscriber,
            UserTypeEnum.EfficientSubscriber -> {
                // The token is read on the executor thread, just before the request is built. An
                // absent token is still sent, as an empty string.
                val token = Paper.book(DataType.LoginData.name).read<String>(PrefKey.token.name) ?: ""
                repository.getService().getPostReplies(
                    Analytics.instance.getCurrentTime().toString(),
                    token,
                    forumId,
                    postId,
                    currentPage,
                    pageSize
                ).enqueue(object : Callback<BoardPostReplyResponse> {
                    override fun onFailure(call: Call<BoardPostReplyResponse>, t: Throwable) {
                        callback.onError(t)
                    }

                    override fun onResponse(call: Call<BoardPostReplyResponse>, response: Response<BoardPostReplyResponse>) {
                        repository.factory.handleResponseWithData(response, callback, Gson().toJson(""))
                    }
                })
            }

            else -> {}
        }
    }

    /**
     * Same background-dispatch pattern as loadPostReplies, but for the top replies of a post and
     * without paging parameters.
     */
    fun loadTopReplies(
        forumId: String,
        postId: String,
        callback: ResultCallback<BoardPostTopReplyResponse>
    ) {
        // Again a new single-thread executor per call. It only decides which endpoint to use and
        // enqueues the request.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            fetchTopReplies(this, forumId, postId, callback)
        }
        executor.shutdown()
    }

    // Guests use the public endpoint; signed-in users send their stored token.
    private fun fetchTopReplies(
        repository: PostRepository,
        forumId: String,
        postId: String,
        callback: ResultCallback<BoardPostTopReplyResponse>
    ) {
        // The branching mirrors fetchPostReplies. Guest uses the public endpoint, the six member
        // types use the authenticated one, and any other type sends nothing and never calls back.
        when (UserTypeUtil.getUserType()) {
            UserTypeEnum.Guest -> {
                // Unlike getPublicReplies, this guest request also carries the track id, placed
                // before forumId and postId.
                repository.getService().getPublicTopReplies(
                    Analytics.instance.getCurrentTime().toString(),
                    UserTypeUtil.getTrackId(),
                    forumId,
                    postId
                ).enqueue(object : Callback<BoardPostTopReplyResponse> {
                    override fun onFailure(call: Call<BoardPostTopReplyResponse>, t: Throwable) {
                        callback.onError(t)
                    }

                    override fun onResponse(call: Call<BoardPostTopReplyResponse>, response: Response<BoardPostTopReplyResponse>) {
                        repository.factory.handleResponseWithData(response, callback, Gson().toJson(""))
                    }
                })
            }
            UserTypeEnum.FreeMember,
            UserTypeEnum.ProSubscriber,
            UserTypeEnum.VipSubscriber,
            UserTypeEnum.TrialMember,
            UserTypeEnum.LearningSubscriber,
            UserTypeEnum.EfficientSubscriber -> {
                // The signed-in request sends both identifiers, token first and then track id,
                // ahead of the forum and post ids.
                val token = Paper.book(DataType.LoginData.name).read<String>(PrefKey.token.name) ?: ""
                repository.getService().getTopReplies(
                    Analytics.instance.getCurrentTime().toString(),
                    token,
                    UserTypeUtil.getTrackId(),
                    forumId,
                    postId
                ).enqueue(object : Callback<BoardPostTopReplyResponse> {
                    override fun onFailure(call: Call<BoardPostTopReplyResponse>, t: Throwable) {
                        callback.onError(t)
                    }

                    override fun onResponse(call: Call<BoardPostTopReplyResponse>, response: Response<BoardPostTopReplyResponse>) {
                        repository.factory.handleResponseWithData(response, callback, Gson().toJson(""))
                    }
                })
            }

            else -> {}
        }
    }

    /**
     * Fetches all boards in one unpaged request using only the timestamp and track id. The result
     * is typed as List<BoardInfoResponse>.
     */
    fun getBoardList(callback: ResultCallback<List<BoardInfoResponse>>) {
        getService().getForumBoards(
            Analytics.instance.getCurrentTime().toString(),
            UserTypeUtil.getTrackId()
        ).enqueue(BoardListCallback(callback, this))
    }

    private class BoardListCallback(
        private val callback: ResultCallback<List<BoardInfoResponse>>,
        private val repository: PostRepository
    ) : Callback<List<BoardInfoResponse>> {
        override fun onResponse(call: Call<List<BoardInfoResponse>>, response: Response<List<BoardInfoResponse>>) {
            repository.factory.handleResponseWithData(response, callback, Gson().toJson(""))
        }

        override fun onFailure(call: Call<List<BoardInfoResponse>>, t: Throwable) {
            callback.onError(t)
        }
    }

    // The request is only sent when a track id is available.
    fun getHotPosts(currentPage: String, pageSize: String, callback: ResultCallback<HotPostInfoResponse>) {
        // getTrackId is read once, and the same value is used for both the request and the
        // callback, so the two always agree.
        val trackId = UserTypeUtil.getTrackId()
        // isNullOrEmpty treats a missing id and an empty id alike. In either case the method
        // returns without calling the callback, so the caller receives neither a result nor an
        // error.
        if (!trackId.isNullOrEmpty()) {
            getService().getHotPosts(
                Analytics.instance.getCurrentTime().toString(),
                trackId,
                currentPage,
                pageSize
            ).enqueue(HotPostsCallback(callback, this, trackId))
        }
    }

    /**
     * The only callback with extra state: it keeps the track id that was sent with the request.
     */
    private class HotPostsCallback(
        private val callback: ResultCallback<HotPostInfoResponse>,
        private val repository: PostRepository,
        private val trackId: String
    ) : Callback<HotPostInfoResponse> {
        override fun onResponse(call: Call<HotPostInfoResponse>, response: Response<HotPostInfoResponse>) {
            // Here the third argument encodes the track id instead of an empty string. For a track
            // id of abc, Gson produces the seven-character text "abc", quotes included.
            repository.factory.handleResponseWithData(response, callback, Gson().toJson(trackId))
        }

        override fun onFailure(call: Call<HotPostInfoResponse>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * Reads the signed-in user's own posts from getMyPosts with the stored token. There is no
     * paging, so the whole list arrives in one response.
     */
    fun getRecentPosts(callback: ResultCallback<List<BoardPostInfo>>) {
        val token = Paper.book(DataType.LoginData.name).read<String>(PrefKey.token.name) ?: ""
        getService().getMyPosts(Analytics.instance.getCurrentTime().toString(), token)
            .enqueue(RecentPostsCallback(callback, this))
    }

    private class RecentPostsCallback(
        private val callback: ResultCallback<List<BoardPostInfo>>,
        private val repository: PostRepository
    ) : Callback<List<BoardPostInfo>> {
        override fun onResponse(call: Call<List<BoardPostInfo>>, response: Response<List<BoardPostInfo>>) {
            repository.factory.handleResponseWithData(response, callback, Gson().toJson(""))
        }

        override fun onFailure(call: Call<List<BoardPostInfo>>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * Loads the tag list from getHotPostTags with the stored token. Like searchPostTags, it
     * delivers a List<BoardPostTagResponse>.
     */
    fun getPostTags(callback: ResultCallback<List<BoardPostTagResponse>>) {
        val token = Paper.book(DataType.LoginData.name).read<String>(PrefKey.token.name) ?: ""
        getService().getHotPostTags(Analytics.instance.getCurrentTime().toString(), token)
            .enqueue(PostTagsCallback(callback, this))
    }

    private class PostTagsCallback(
        private val callback: ResultCallback<List<BoardPostTagResponse>>,
        private val repository: PostRepository
    ) : Callback<List<BoardPostTagResponse>> {
        override fun onResponse(call: Call<List<BoardPostTagResponse>>, response: Response<List<BoardPostTagResponse>>) {
            repository.factory.handleResponseWithData(response, callback, Gson().toJson(""))
        }

        override fun onFailure(call: Call<List<BoardPostTagResponse>>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * The title is sent to getPostTags exactly as given. An empty title is passed through rather
     * than rejected here.
     */
    fun searchPostTags(title: String, callback: ResultCallback<List<BoardPostTagResponse>>) {
        val token = Paper.book(DataType.LoginData.name).read<String>(PrefKey.token.name) ?: ""
        getService().getPostTags(Analytics.instance.getCurrentTime().toString(), token, title)
            .enqueue(SearchPostTagsCallback(callback, this))
    }

    private class SearchPostTagsCallback(
        private val callback: ResultCallback<List<BoardPostTagResponse>>,
        private val repository: PostRepository
    ) : Callback<List<BoardPostTagResponse>> {
        override fun onResponse(call: Call<List<BoardPostTagResponse>>, response: Response<List<BoardPostTagResponse>>) {
            repository.factory.handleResponseWithData(response, callback, Gson().toJson(""))
        }

        override fun onFailure(call: Call<List<BoardPostTagResponse>>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * Loads the list from getSavedPosts with the stored token. This is the list that hidePost and
     * restorePost change through savePost and unsavePost.
     */
    fun getPostList(callback: ResultCallback<List<BoardPostInfo>>) {
        val token = Paper.book(DataType.LoginData.name).read<String>(PrefKey.token.name) ?: ""
        getService().getSavedPosts(Analytics.instance.getCurrentTime().toString(), token)
            .enqueue(PostListCallback(callback, this))
    }

    private class PostListCallback(
        private val callback: ResultCallback<List<BoardPostInfo>>,
        private val repository: PostRepository
    ) : Callback<List<BoardPostInfo>> {
        override fun onResponse(call: Call<List<BoardPostInfo>>, response: Response<List<BoardPostInfo>>) {
            repository.factory.handleResponseWithData(response, callback, Gson().toJson(""))
        }

        override fun onFailure(call: Call<List<BoardPostInfo>>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * Sends the search word, a fixed "new" in the third position and the track id, followed by the
     * paging strings. Callers cannot change that fixed value, whereas getTagPosts takes orderBy as
     * a parameter.
     */
    fun searchPosts(
        word: String,
        currentPage: String,
        pageSize: String,
        callback: ResultCallback<SearchPostInfoResponse>
    ) {
        getService().searchPosts(
            Analytics.instance.getCurrentTime().toString(),
            word,
            "new",
            UserTypeUtil.getTrackId(),
            currentPage,
            pageSize
        ).enqueue(SearchPostsCallback(callback, this))
    }

    private class SearchPostsCallback(
        private val callback: ResultCallback<SearchPostInfoResponse>,
        private val repository: PostRepository
    ) : Callback<SearchPostInfoResponse> {
        override fun onResponse(call: Call<SearchPostInfoResponse>, response: Response<SearchPostInfoResponse>) {
            repository.factory.handleResponseWithData(response, callback, Gson().toJson(""))
        }

        override fun onFailure(call: Call<SearchPostInfoResponse>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * Uses the same fixed "new" and argument layout as searchPosts, but calls searchPostTags and
     * returns a SearchTagInfoResponse.
     */
    fun searchTags(
        word: String,
        currentPage: String,
        pageSize: String,
        callback: ResultCallback<SearchTagInfoResponse>
    ) {
        getService().searchPostTags(
            Analytics.instance.getCurrentTime().toString(),
            word,
            "new",
            UserTypeUtil.getTrackId(),
            currentPage,
            pageSize
        ).enqueue(SearchTagsCallback(callback, this))
    }

    private class SearchTagsCallback(
        private val callback: ResultCallback<SearchTagInfoResponse>,
        private val repository: PostRepository
    ) : Callback<SearchTagInfoResponse> {
        override fun onResponse(call: Call<SearchTagInfoResponse>, response: Response<SearchTagInfoResponse>) {
            repository.factory.handleResponseWithData(response, callback, Gson().toJson(""))
        }

        override fun onFailure(call: Call<SearchTagInfoResponse>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * orderBy is passed through unchanged and goes last, after the paging values. postTagId goes
     * before the track id, and no token is sent.
     */
    fun getTagPosts(
        postTagId: String,
        currentPage: String,
        pageSize: String,
        orderBy: String,
        callback: ResultCallback<BoardTagPostResponse>
    ) {
        getService().getPostsByTag(
            Analytics.instance.getCurrentTime().toString(),
            postTagId,
            UserTypeUtil.getTrackId(),
            currentPage,
            pageSize,
            orderBy
        ).enqueue(TagPostsCallback(callback, this))
    }

    /**
     * Ends the chain like every other callback here: a converted BoardTagPostResponse goes to the
     * factory, and failures go to onError.
     */
    private class TagPostsCallback(
        private val callback: ResultCallback<BoardTagPostResponse>,
        private val repository: PostRepository
    ) : Callback<BoardTagPostResponse> {
        override fun onResponse(call: Call<BoardTagPostResponse>, response: Response<BoardTagPostResponse>) {
            repository.factory.handleResponseWithData(response, callback, Gson().toJson(""))
        }

        override fun onFailure(call: Call<BoardTagPostResponse>, t: Throwable) {
            callback.onError(t)
        }
    }
}
