/*
 * Sends bookmark, folder, highlight and memo requests through a Retrofit-built BookMarkService and
 * hands each asynchronous outcome to a caller-supplied ResultCallback. Every public method reads
 * the stored login token from the Paper book named after DataType.LoginData. It then makes one
 * service call with the current Analytics time as a string plus that token, and enqueues a private
 * Callback. On a reply, each Callback serializes one captured value (the token, the request bean
 * or the folder id) to JSON and passes it, with the response and the caller's callback, to
 * ServiceFactory.handleResponseWithData. On a failure it forwards the Throwable to onError.
 */
package com.lornemex.campus.lite.repository

import com.lornemex.campus.lite.api.BookMarkService
import com.lornemex.campus.lite.data.Analytics
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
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

import io.paperdb.Paper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

import com.google.gson.Gson

/** 仓库：文件夹与收藏数据管理 */
class BookMarkRepository(
    private val factory: ServiceFactory,
    private val retrofit: Retrofit
) {

    /**
     * Each read of this property calls retrofit.create, so every request method gets a service
     * proxy built at that moment rather than one kept in a field.
     */
    private val service: BookMarkService
        get() = retrofit.create(BookMarkService::class.java)

    fun addBookMark(bookMarkAdd: BookMarkAddBean, callback: ResultCallback<Any>) {
        // A missing token key reads as null and orEmpty turns it into an empty string, so the
        // request below still goes out with an empty token; only listFolderInfos stops in that
        // case.
        val token =
            Paper
                .book(DataType.LoginData.name)
                .read<String>(PrefKey.token.name)
                .orEmpty()
        // The first argument is the current Analytics time converted with toString, and every
        // request in this class starts with that time string and the token; the outcome arrives
        // later through the enqueued callback, never as a return value.
        service
            .addBookmark(Analytics.instance.currentTime.toString(), token, bookMarkAdd)
            .enqueue(AddBookMarkCallback(callback, this, token))
    }

    /**
     * Unlike the other add operations, the caller's callback here is typed to FolderInfoResponse
     * rather than Any, so the parsed reply reaches it with that type.
     */
    fun addFolder(
        bookMarkAddFolder: FolderAddBean,
        callback: ResultCallback<FolderInfoResponse>
    ) {
        val token =
            Paper
                .book(DataType.LoginData.name)
                .read<String>(PrefKey.token.name)
                .orEmpty()
        service
            .addFolder(Analytics.instance.currentTime.toString(), token, bookMarkAddFolder)
            .enqueue(AddFolderCallback(callback, this, token))
    }

    /**
     * Follows the same lookup and enqueue steps as addBookMark; AddHighlightCallback captures the
     * token as its JSON parameter.
     */
    fun addHighlight(addHighlightBean: AddHighlightBean, callback: ResultCallback<Any>) {
        val token =
            Paper
                .book(DataType.LoginData.name)
                .read<String>(PrefKey.token.name)
                .orEmpty()
        service
            .addHighlight(Analytics.instance.currentTime.toString(), token, addHighlightBean)
            .enqueue(AddHighlightCallback(callback, this, token))
    }

    fun changeFolderIcon(folderChangeIconBean: FolderChangeIconBean, callback: ResultCallback<Any>) {
        val token =
            Paper
                .book(DataType.LoginData.name)
                .read<String>(PrefKey.token.name)
                .orEmpty()
        // ChangeFolderIconCallback captures the request bean itself, so its handler gets the
        // bean's JSON form rather than the token.
        service
            .changeFolderIcon(
                Analytics.instance.currentTime.toString(),
                token,
                folderChangeIconBean
            )
            .enqueue(ChangeFolderIconCallback(callback, this, folderChangeIconBean))
    }

    fun deleteFolder(bookMarkDeleteFolder: FolderDeleteBean, callback: ResultCallback<List<String>>) {
        val token =
            Paper
                .book(DataType.LoginData.name)
                .read<String>(PrefKey.token.name)
                .orEmpty()
        // DeleteFolderCallback keeps the FolderDeleteBean, and the result type is a list of
        // strings parsed from the reply body.
        service
            .deleteFolder(Analytics.instance.currentTime.toString(), token, bookMarkDeleteFolder)
            .enqueue(DeleteFolderCallback(callback, this, bookMarkDeleteFolder))
    }

    fun deleteBookMark(
        bookMarkDeleteBean: BookMarkDeleteBean,
        callback: ResultCallback<BookMarkDeleteResponse>
    ) {
        val token =
            Paper
                .book(DataType.LoginData.name)
                .read<String>(PrefKey.token.name)
                .orEmpty()
        // The result is typed BookMarkDeleteResponse, but the callback captures the token, not the
        // delete bean.
        service
            .deleteBookmark(Analytics.instance.currentTime.toString(), token, bookMarkDeleteBean)
            .enqueue(DeleteBookMarkCallback(callback, this, token))
    }

    fun listFolders(callback: ResultCallback<List<BookMarkFolderInfo>>) {
        val token =
            Paper
                .book(DataType.LoginData.name)
                .read<String>(PrefKey.token.name)
                .orEmpty()
        // getBookmarks is called with only the time string and the token and no folder argument,
        // unlike getFolderBookmarks in listBookMarksInFolder.
        service
            .getBookmarks(Analytics.instance.currentTime.toString(), token)
            .enqueue(FolderListCallback(callback, this, token))
    }

    fun listBookMarksInFolder(folderId: String, callback: ResultCallback<List<BookMarkFolderInfo>>) {
        val token =
            Paper
                .book(DataType.LoginData.name)
                .read<String>(PrefKey.token.name)
                .orEmpty()
        // folderId is passed through unchanged and is also captured by BookMarksInFolderCallback,
        // so the handler gets the id as a quoted JSON string; the id f1 becomes the text "f1" with
        // its quotes.
        service
            .getFolderBookmarks(
                Analytics.instance.currentTime.toString(),
                token,
                folderId
            )
            .enqueue(BookMarksInFolderCallback(callback, this, folderId))
    }

    /**
     * When the token is empty this method returns without touching the callback, so the caller
     * gets none of onSuccess, onError or onStatus and must not wait for one.
     */
    fun listFolderInfos(callback: ResultCallback<List<FolderInfoResponse>>) {
        val token =
            Paper
                .book(DataType.LoginData.name)
                .read<String>(PrefKey.token.name)
                .orEmpty()
        // No request is made without a stored token.
        if (token.isEmpty()) return
        service
            .getFolders(Analytics.instance.currentTime.toString(), token)
            .enqueue(FolderInfoListCallback(callback, this, token))
    }

    fun renameFolder(folderRenameBean: FolderRenameBean, callback: ResultCallback<Any>) {
        val token =
            Paper
                .book(DataType.LoginData.name)
                .read<String>(PrefKey.token.name)
                .orEmpty()
        // The rename bean is sent as the body; RenameFolderCallback captures the token.
        service
            .renameFolder(Analytics.instance.currentTime.toString(), token, folderRenameBean)
            .enqueue(RenameFolderCallback(callback, this, token))
    }

    fun reorderFolder(bookMarkReorderFolder: FolderReorderBean, callback: ResultCallback<Any>) {
        val token =
            Paper
                .book(DataType.LoginData.name)
                .read<String>(PrefKey.token.name)
                .orEmpty()
        // ReorderFolderCallback captures the reorder bean, as the changeFolderIcon and
        // deleteFolder paths do with theirs.
        service
            .reorderFolders(
                Analytics.instance.currentTime.toString(),
                token,
                bookMarkReorderFolder
            )
            .enqueue(ReorderFolderCallback(callback, this, bookMarkReorderFolder))
    }

    fun updateFolder(bookMarkUpdateFolderBean: BookMarkUpdateFolderBean, callback: ResultCallback<Any>) {
        val token =
            Paper
                .book(DataType.LoginData.name)
                .read<String>(PrefKey.token.name)
                .orEmpty()
        // The bean is sent through service.updateBookmark, and UpdateFolderCallback captures the
        // token.
        service
            .updateBookmark(
                Analytics.instance.currentTime.toString(),
                token,
                bookMarkUpdateFolderBean
            )
            .enqueue(UpdateFolderCallback(callback, this, token))
    }

    fun addFolderNote(folderNoteAddBean: FolderNoteAddBean, callback: ResultCallback<Any>) {
        val token =
            Paper
                .book(DataType.LoginData.name)
                .read<String>(PrefKey.token.name)
                .orEmpty()
        // The FolderNoteAddBean is sent through service.editBookmarkMemo; the callback captures
        // the token.
        service
            .editBookmarkMemo(Analytics.instance.currentTime.toString(), token, folderNoteAddBean)
            .enqueue(AddFolderNoteCallback(callback, this, token))
    }

    /**
     * Each private callback holds the caller's ResultCallback, the owning repository (used only to
     * reach its private factory, which a Kotlin nested class may read) and one value to serialize.
     */
    private class AddBookMarkCallback(
        private val callback: ResultCallback<Any>,
        private val repository: BookMarkRepository,
        private val token: String
    ) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            // Gson writes a String as a JSON string literal, so the token abc becomes "abc" with
            // its quotes and an empty token becomes just two quote characters.
            val params = Gson().toJson(token)
            // Retrofit calls onResponse for any HTTP reply, error status codes included, so all
            // reading of status and body is left to handleResponseWithData.
            repository.factory.handleResponseWithData(response, callback, params)
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            // Retrofit calls onFailure when no reply could be obtained or the request or response
            // could not be processed; the Throwable is forwarded unchanged and no params are
            // built.
            callback.onError(t)
        }
    }

    private class AddFolderCallback(
        private val callback: ResultCallback<FolderInfoResponse>,
        private val repository: BookMarkRepository,
        private val token: String
    ) : Callback<FolderInfoResponse> {
        /**
         * Same steps as AddBookMarkCallback, except that the converter parses the body as a
         * FolderInfoResponse.
         */
        override fun onResponse(call: Call<FolderInfoResponse>, response: Response<FolderInfoResponse>) {
            val params = Gson().toJson(token)
            repository.factory.handleResponseWithData(response, callback, params)
        }

        override fun onFailure(call: Call<FolderInfoResponse>, t: Throwable) {
            callback.onError(t)
        }
    }

    private class AddHighlightCallback(
        private val callback: ResultCallback<Any>,
        private val repository: BookMarkRepository,
        private val token: String
    ) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            val params = Gson().toJson(token)
            repository.factory.handleResponseWithData(response, callback, params)
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * Holds the FolderChangeIconBean given to changeFolderIcon, so the handler sees the request
     * that produced this reply.
     */
    private class ChangeFolderIconCallback(
        private val callback: ResultCallback<Any>,
        private val repository: BookMarkRepository,
        private val bean: FolderChangeIconBean
    ) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            // Gson writes the bean's fields as a JSON object here, unlike the quoted string
            // produced by the token-holding callbacks.
            val params = Gson().toJson(bean)
            repository.factory.handleResponseWithData(response, callback, params)
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * Typed List<String> end to end: the Retrofit call, the Response and the caller's
     * ResultCallback must agree for the handler call to compile.
     */
    private class DeleteFolderCallback(
        private val callback: ResultCallback<List<String>>,
        private val repository: BookMarkRepository,
        private val bean: FolderDeleteBean
    ) : Callback<List<String>> {
        override fun onResponse(call: Call<List<String>>, response: Response<List<String>>) {
            // The delete bean, not the token, becomes the parameter JSON.
            val params = Gson().toJson(bean)
            repository.factory.handleResponseWithData(response, callback, params)
        }

        override fun onFailure(call: Call<List<String>>, t: Throwable) {
            callback.onError(t)
        }
    }

    private class DeleteBookMarkCallback(
        private val callback: ResultCallback<BookMarkDeleteResponse>,
        private val repository: BookMarkRepository,
        private val token: String
    ) : Callback<BookMarkDeleteResponse> {
        override fun onResponse(call: Call<BookMarkDeleteResponse>, response: Response<BookMarkDeleteResponse>) {
            val params = Gson().toJson(token)
            repository.factory.handleResponseWithData(response, callback, params)
        }

        override fun onFailure(call: Call<BookMarkDeleteResponse>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * FolderListCallback and BookMarksInFolderCallback share one result type and differ only in
     * what they capture: the token versus the folder id.
     */
    private class FolderListCallback(
        private val callback: ResultCallback<List<BookMarkFolderInfo>>,
        private val repository: BookMarkRepository,
        private val token: String
    ) : Callback<List<BookMarkFolderInfo>> {
        override fun onResponse(
            call: Call<List<BookMarkFolderInfo>>,
            response: Response<List<BookMarkFolderInfo>>
        ) {
            val params = Gson().toJson(token)
            repository.factory.handleResponseWithData(response, callback, params)
        }

        override fun onFailure(call: Call<List<BookMarkFolderInfo>>, t: Throwable) {
            callback.onError(t)
        }
    }

    private class BookMarksInFolderCallback(
        private val callback: ResultCallback<List<BookMarkFolderInfo>>,
        private val repository: BookMarkRepository,
        private val folderId: String
    ) : Callback<List<BookMarkFolderInfo>> {
        override fun onResponse(
            call: Call<List<BookMarkFolderInfo>>,
            response: Response<List<BookMarkFolderInfo>>
        ) {
            // The folder id is serialized the same way as a token, as a quoted JSON string.
            val params = Gson().toJson(folderId)
            repository.factory.handleResponseWithData(response, callback, params)
        }

        override fun onFailure(call: Call<List<BookMarkFolderInfo>>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * Only reached after listFolderInfos found a non-empty token, so the token serialized here is
     * never empty.
     */
    private class FolderInfoListCallback(
        private val callback: ResultCallback<List<FolderInfoResponse>>,
        private val repository: BookMarkRepository,
        private val token: String
    ) : Callback<List<FolderInfoResponse>> {
        override fun onResponse(
            call: Call<List<FolderInfoResponse>>,
            response: Response<List<FolderInfoResponse>>
        ) {
            val params = Gson().toJson(token)
            repository.factory.handleResponseWithData(response, callback, params)
        }

        override fun onFailure(call: Call<List<FolderInfoResponse>>, t: Throwable) {
            callback.onError(t)
        }
    }

    private class RenameFolderCallback(
        private val callback: ResultCallback<Any>,
        private val repository: BookMarkRepository,
        private val token: String
    ) : Callback<Any> {
        /**
         * The reply is typed Any, so the converter imposes no particular body shape before the
         * factory sees it.
         */
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            val params = Gson().toJson(token)
            repository.factory.handleResponseWithData(response, callback, params)
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onError(t)
        }
    }

    private class ReorderFolderCallback(
        private val callback: ResultCallback<Any>,
        private val repository: BookMarkRepository,
        private val bean: FolderReorderBean
    ) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            // The handler receives the reorder bean as a JSON object built from whatever fields
            // FolderReorderBean declares.
            val params = Gson().toJson(bean)
            repository.factory.handleResponseWithData(response, callback, params)
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onError(t)
        }
    }

    private class UpdateFolderCallback(
        private val callback: ResultCallback<Any>,
        private val repository: BookMarkRepository,
        private val token: String
    ) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            // Captures the token even though the request went through updateBookmark with a bean.
            val params = Gson().toJson(token)
            repository.factory.handleResponseWithData(response, callback, params)
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onError(t)
        }
    }

    private class AddFolderNoteCallback(
        private val callback: ResultCallback<Any>,
        private val repository: BookMarkRepository,
        private val token: String
    ) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            // The memo request's bean is not captured; only the token reaches the handler.
            val params = Gson().toJson(token)
            repository.factory.handleResponseWithData(response, callback, params)
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            // Failures skip the factory entirely and go straight to the caller's onError.
            callback.onError(t)
        }
    }
}
