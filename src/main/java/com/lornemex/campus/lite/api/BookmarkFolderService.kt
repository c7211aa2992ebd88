/*
 * Declares the bookmark and folder requests: listing, adding, renaming, reordering, re-iconing and
 * deleting folders, listing, adding, updating and deleting bookmarks, and memo and highlight
 * edits. Every method carries both a Timestamp and an Authorization header, so every call needs a
 * current token from the caller. Each method returns an unexecuted Retrofit Call, and nothing
 * reaches the network until execute or enqueue runs on it. The paths start with a slash, so
 * Retrofit resolves them against the host root of the base URL and drops any path part the base
 * URL has.
 */
package com.lornemex.campus.lite.api

import com.lornemex.campus.lite.model.api.request.AddHighlightBean
import com.lornemex.campus.lite.model.api.request.BookMarkAddBean
import com.lornemex.campus.lite.model.api.request.BookMarkDeleteBean
import com.lornemex.campus.lite.model.api.request.BookMarkUpdateFolderBean
import com.lornemex.campus.lite.model.api.request.FolderAddBean
import com.lornemex.campus.lite.model.api.request.FolderChangeIconBean
import com.lornemex.campus.lite.model.api.request.FolderDeleteBean
import com.lornemex.campus.lite.model.api.request.FolderNoteAddBean
import com.lornemex.campus.lite.model.api.request.FolderRenameBean
import com.lornemex.campus.lite.model.api.request.FolderReorderBean
import com.lornemex.campus.lite.model.api.response.BookMarkDeleteResponse
import com.lornemex.campus.lite.model.api.response.FolderInfoResponse
import com.lornemex.campus.lite.model.api.response.bean.BookMarkFolderInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Body
import retrofit2.http.Query

interface BookmarkFolderService {
    /**
     * Returns the folder list as FolderInfoResponse items; addFolder answers with a single item of
     * the same type.
     */
    @GET("/mobile/folder")
    fun getFolders(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") authorization: String
    ): Call<List<FolderInfoResponse>>

    @POST("/mobile/folder/add")
    fun addFolder(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") authorization: String,
        @Body bookMarkAddFolder: FolderAddBean
    ): Call<FolderInfoResponse>

    /**
     * Shares its path with getBookmarks and differs only in the folder_id query, so the same
     * endpoint is read filtered by one folder here and unfiltered there.
     */
    @GET("/mobile/bookmark")
    fun getFolderBookmarks(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") authorization: String,
        @Query("folder_id") folderId: String
    ): Call<List<BookMarkFolderInfo>>

    @GET("/mobile/bookmark")
    fun getBookmarks(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") authorization: String
    ): Call<List<BookMarkFolderInfo>>

    /**
     * Call<Any> leaves the response shape to whichever converter is installed, so callers get no
     * typed fields from the body.
     */
    @POST("/mobile/bookmark/add")
    fun addBookmark(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") authorization: String,
        @Body bookMarkAdd: BookMarkAddBean
    ): Call<Any>

    @POST("/mobile/bookmark/update")
    fun updateBookmark(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") authorization: String,
        @Body bookMarkUpdateFolderBean: BookMarkUpdateFolderBean
    ): Call<Any>

    /**
     * Retrofit's DELETE annotation does not allow a body, so the generic HTTP annotation with
     * hasBody set sends BookMarkDeleteBean with a DELETE.
     */
    @HTTP(method = "DELETE", path = "/mobile/bookmark/delete", hasBody = true)
    fun deleteBookmark(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") authorization: String,
        @Body bookMarkDeleteBean: BookMarkDeleteBean
    ): Call<BookMarkDeleteResponse>

    @POST("/mobile/folder/rename")
    fun renameFolder(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") authorization: String,
        @Body folderRenameBean: FolderRenameBean
    ): Call<Any>

    @POST("/mobile/folder/changeIcon")
    fun changeFolderIcon(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") authorization: String,
        @Body folderChangeIconBean: FolderChangeIconBean
    ): Call<Any>

    @POST("/mobile/folder/reorder")
    fun reorderFolders(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") authorization: String,
        @Body folderReorderBean: FolderReorderBean
    ): Call<Any>

    /**
     * Unlike the other bookmark writes, this one is a PUT, and its body type is FolderNoteAddBean.
     */
    @PUT("/mobile/bookmark/editMemo")
    fun editBookmarkMemo(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") authorization: String,
        @Body folderNoteAddBean: FolderNoteAddBean
    ): Call<Any>

    @POST("/mobile/bookmark/addHighlight")
    fun addHighlight(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") authorization: String,
        @Body addHighlightBean: AddHighlightBean
    ): Call<Any>

    /**
     * This is also a DELETE with a body, and its response decodes as a list of strings rather than
     * a typed object.
     */
    @HTTP(method = "DELETE", path = "/mobile/folder/delete", hasBody = true)
    fun deleteFolder(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") authorization: String,
        @Body folderDeleteBean: FolderDeleteBean
    ): Call<List<String>>
}

typealias BookMarkService = BookmarkFolderService
