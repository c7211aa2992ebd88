/*
 * Declares the Retrofit HTTP endpoints for forum posts, their replies and post tags, each
 * returning a Call<T>; no request is sent until the caller executes or enqueues that Call. Every
 * method sends a Timestamp header. Writes and member-only reads also send the Authorization token,
 * while public reads such as the hot list, search and the public reply endpoints send only query
 * parameters. Paging values travel as strings in currentPage and pageSize. Retrofit leaves out any
 * query parameter whose value is null, so a null trackId drops track_id from the URL entirely.
 */
package com.lornemex.campus.lite.api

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
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface PostService {

    // ==================== 貼文相關 ====================

    /**
     * 新增貼文
     */
    @POST("/mobile/post/add")
    fun addPost(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") token: String,
        @Body body: PostAddBean
    ): Call<BoardPostInfo>

    /**
     * 編輯貼文
     */
    @PUT("/mobile/post/edit")
    fun editPost(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") token: String,
        @Body body: PostEditBean
    ): Call<Any>

    /**
     * 該貼文詳情
     */
    @GET("/mobile/post/index")
    fun getPostDetail(
        @Header("Timestamp") timestamp: String,
        @Query("post_id") postId: String,
        @Query("track_id") trackId: String?
    ): Call<BoardPostInfo>

    /**
     * 論壇列表
     */
    @GET("/mobile/forum")
    fun getForumBoards(
        @Header("Timestamp") timestamp: String,
        @Query("track_id") trackId: String?
    ): Call<List<BoardInfoResponse>>

    /**
     * 搜尋貼文
     */
    @GET("/mobile/post/search")
    fun searchPosts(
        @Header("Timestamp") timestamp: String,
        @Query("word") word: String,
        @Query("orderBy") orderBy: String,
        @Query("track_id") trackId: String?,
        @Query("currentPage") currentPage: String,
        @Query("pageSize") pageSize: String
    ): Call<SearchPostInfoResponse>

    /**
     * 收藏貼文
     */
    @PUT("/mobile/post/save")
    fun savePost(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") token: String,
        @Body body: PostInfoBean
    ): Call<Any>

    /**
     * 取消收藏貼文
     */
    @PUT("/mobile/post/unsave")
    fun unsavePost(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") token: String,
        @Body body: PostInfoBean
    ): Call<Any>

    /**
     * 用戶收藏貼文列表
     */
    @GET("/mobile/post/saveList")
    fun getSavedPosts(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") token: String
    ): Call<List<BoardPostInfo>>

    /**
     * 用戶選擇論壇
     */
    @GET("/mobile/forum")
    fun getForumDetail(
        @Header("Timestamp") timestamp: String,
        @Query("track_id") trackId: String,
        @Query("forum_id") forumId: String,
        @Query("currentPage") currentPage: String,
        @Query("pageSize") pageSize: String
    ): Call<BoardPostDetailInfoResponse>

    /**
     * 該貼文回覆 Top3（公開）
     */
    @GET("/mobile/post/top3/public")
    fun getPublicTopReplies(
        @Header("Timestamp") timestamp: String,
        @Query("track_id") trackId: String,
        @Query("forum_id") forumId: String,
        @Query("post_id") postId: String
    ): Call<BoardPostTopReplyResponse>

    /**
     * 給讚貼文
     */
    @PUT("/mobile/post/like")
    fun likePost(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") token: String,
        @Body body: PostInfoBean
    ): Call<Any>

    /**
     * 檢舉貼文
     */
    @PUT("/mobile/post/report")
    fun reportPost(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") token: String,
        @Body body: PostReportBean
    ): Call<Any>

    /**
     * 刪除貼文
     */
    @HTTP(method = "DELETE", path = "/mobile/post/delete", hasBody = true)
    fun deletePost(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") token: String,
        @Body body: PostInfoBean
    ): Call<Any>

    /**
     * 我的貼文列表
     */
    @GET("/mobile/post/myList")
    fun getMyPosts(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") token: String
    ): Call<List<BoardPostInfo>>

    /**
     * 綁定貼文標籤搜尋
     */
    @GET("/mobile/post/tag")
    fun getPostsByTag(
        @Header("Timestamp") timestamp: String,
        @Query("postTag_id") postTagId: String,
        @Query("track_id") trackId: String?,
        @Query("currentPage") currentPage: String,
        @Query("pageSize") pageSize: String,
        @Query("orderBy") orderBy: String
    ): Call<BoardTagPostResponse>

    /**
     * 熱門貼文
     */
    @GET("/mobile/post/hot")
    fun getHotPosts(
        @Header("Timestamp") timestamp: String,
        @Query("track_id") trackId: String?,
        @Query("currentPage") currentPage: String,
        @Query("pageSize") pageSize: String
    ): Call<HotPostInfoResponse>

    // ==================== 回覆相關 ====================

    /**
     * 新增回覆
     */
    @POST("/mobile/reply/add")
    fun addReply(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") token: String,
        @Body body: PostReplyAddBean
    ): Call<Any>

    /**
     * 編輯回覆
     */
    @PUT("/mobile/reply/edit")
    fun editReply(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") token: String,
        @Body body: PostReplyEditBean
    ): Call<Any>

    /**
     * 刪除回覆
     */
    @HTTP(method = "DELETE", path = "/mobile/reply/delete", hasBody = true)
    fun deleteReply(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") token: String,
        @Body body: PostReplyDeleteBean
    ): Call<Any>

    /**
     * 給讚回覆
     */
    @POST("/mobile/reply/like")
    fun likeReply(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") token: String,
        @Body body: PostReplyLikeBean
    ): Call<Any>

    /**
     * 檢舉回覆
     */
    @PUT("/mobile/reply/report")
    fun reportReply(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") token: String,
        @Body body: PostReplyReportBean
    ): Call<Any>

    /**
     * 該貼文回覆
     */
    @GET("/mobile/post/reply")
    fun getPostReplies(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") token: String,
        @Query("forum_id") forumId: String,
        @Query("post_id") postId: String,
        @Query("currentPage") currentPage: String,
        @Query("pageSize") pageSize: String
    ): Call<BoardPostReplyResponse>

    /**
     * 該貼文回覆前三則
     */
    @GET("/mobile/post/top3")
    fun getTopReplies(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") token: String,
        @Query("track_id") trackId: String,
        @Query("forum_id") forumId: String,
        @Query("post_id") postId: String
    ): Call<BoardPostTopReplyResponse>

    /**
     * 該貼文回覆(公開)
     */
    @GET("/mobile/post/reply/public")
    fun getPublicReplies(
        @Header("Timestamp") timestamp: String,
        @Query("forum_id") forumId: String,
        @Query("post_id") postId: String,
        @Query("currentPage") currentPage: String,
        @Query("pageSize") pageSize: String
    ): Call<BoardPostReplyResponse>

    // ==================== 論壇標籤相關 ====================

    /**
     * 熱門標籤
     */
    @GET("/mobile/postTag/hot")
    fun getHotPostTags(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") token: String
    ): Call<List<BoardPostTagResponse>>

    /**
     * 搜尋標籤
     */
    @GET("/mobile/postTag/search")
    fun searchPostTags(
        @Header("Timestamp") timestamp: String,
        @Query("word") word: String,
        @Query("orderBy") orderBy: String,
        @Query("track_id") trackId: String?,
        @Query("currentPage") currentPage: String,
        @Query("pageSize") pageSize: String
    ): Call<SearchTagInfoResponse>

    /**
     * 新增標籤
     */
    @POST("/mobile/postTag/add")
    fun addPostTag(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") token: String,
        @Body body: CreatePostTagBean
    ): Call<BoardPostTagResponse>

    /**
     * 搜尋貼文Tag
     */
    @GET("/mobile/postTag/index")
    fun getPostTags(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") token: String,
        @Query("title") title: String
    ): Call<List<BoardPostTagResponse>>
}
