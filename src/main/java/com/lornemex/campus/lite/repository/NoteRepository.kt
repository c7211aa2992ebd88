/*
 * Sends note requests (add, delete, edit, like, dislike, pin, report and three kinds of listing)
 * through Retrofit and sends each result back through a ResultCallback. Each public method builds
 * a NoteService, calls one endpoint with a value from currentId() and, for all but the public
 * listing, the stored token, then enqueues a matching nested Callback. That callback keeps the
 * caller's ResultCallback, this repository and the request bean. A response goes to
 * factory.handleResponseWithData along with the bean as JSON, while a transport failure goes
 * straight to onError.
 */
package com.lornemex.campus.lite.repository

import com.lornemex.campus.lite.api.NoteService
import com.lornemex.campus.lite.data.Analytics
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.model.api.request.NoteAddBean
import com.lornemex.campus.lite.model.api.request.NoteBean
import com.lornemex.campus.lite.model.api.request.NoteDeleteBean
import com.lornemex.campus.lite.model.api.request.NoteDislikeBean
import com.lornemex.campus.lite.model.api.request.NoteEditBean
import com.lornemex.campus.lite.model.api.request.NoteLikeBean
import com.lornemex.campus.lite.model.api.request.NotePinBean
import com.lornemex.campus.lite.model.api.request.NoteReportBean
import com.lornemex.campus.lite.model.api.request.UserNoteBean
import com.lornemex.campus.lite.model.api.response.NoteDislikeResponse
import com.lornemex.campus.lite.model.api.response.NoteLikeResponse
import com.lornemex.campus.lite.model.api.response.NoteResponse
import com.lornemex.campus.lite.model.api.response.PublicNoteResponse
import com.lornemex.campus.lite.model.api.response.UserNoteResponse

import io.paperdb.Paper

import retrofit2.Retrofit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.google.gson.Gson

/**
 * The only state it holds is the factory and Retrofit instance given at construction. Token and
 * currentId are read again for every request, so a token saved after construction is still picked
 * up.
 */
class NoteRepository(
    private val factory: ServiceFactory,
    private val retrofit: Retrofit
) {

    /**
     * Gives the string form of Analytics.instance.currentTime, read fresh each time and passed as
     * the first argument of every endpoint call.
     */
    private fun currentId(): String =
        Analytics.instance.currentTime.toString()

    // Stored login token, or an empty string when none is saved
    private fun token(): String =
        Paper.book(DataType.LoginData.name)
            .read<String>(PrefKey.token.name).orEmpty()

    /**
     * Asks Retrofit for a new NoteService proxy on every request instead of keeping one in a
     * field.
     */
    private fun noteService() =
        retrofit.create(NoteService::class.java)

    /**
     * Asynchronous: returns at once, and the outcome reaches callback later through
     * NoteAddCallback.
     */
    fun addNote(
        noteAddBean: NoteAddBean,
        callback: ResultCallback<Any>
    ) {
        noteService()
            .addNote(currentId(), token(), noteAddBean)
            .enqueue(NoteAddCallback(callback, this, noteAddBean))
    }

    // Hands the response to the factory together with the request body as JSON
    class NoteAddCallback(
        callback: ResultCallback<Any>,
        repository: NoteRepository,
        noteAddBean: NoteAddBean
    ) : Callback<Any> {
        /**
         * These plain properties copy the constructor arguments so the overrides below can reach
         * them.
         */
        private val callback = callback
        private val repository = repository
        private val noteAddBean = noteAddBean

        /**
         * Retrofit calls onResponse for any HTTP reply, error status codes included, so the
         * factory decides between success and error. The bean is serialized here, when the reply
         * arrives, so the JSON shows the bean as it is at that moment.
         */
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            repository.factory.handleResponseWithData(
                response, callback,
                Gson().toJson(noteAddBean)
            )
        }

        /**
         * Only network or conversion failures land here, and they skip the factory entirely.
         */
        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * Same flow as addNote. The delete bean is sent as the request and kept for the response
     * handler.
     */
    fun deleteNote(
        noteDeleteBean: NoteDeleteBean,
        callback: ResultCallback<Any>
    ) {
        noteService()
            .deleteNote(currentId(), token(), noteDeleteBean)
            .enqueue(NoteDeleteCallback(callback, this, noteDeleteBean))
    }

    /**
     * A nested class, not an inner one, so it gets the repository passed in explicitly to reach
     * the private factory.
     */
    class NoteDeleteCallback(
        callback: ResultCallback<Any>,
        repository: NoteRepository,
        noteDeleteBean: NoteDeleteBean
    ) : Callback<Any> {
        private val callback = callback
        private val repository = repository
        private val noteDeleteBean = noteDeleteBean

        /**
         * The factory gets the delete bean's JSON along with the reply.
         */
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            repository.factory.handleResponseWithData(
                response, callback,
                Gson().toJson(noteDeleteBean)
            )
        }

        /**
         * A throwable is passed on as is, with no request JSON attached.
         */
        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * The only write-style call besides like whose callback is typed to a parsed body
     * (NoteDislikeResponse) instead of Any.
     */
    fun dislikeNote(
        noteDislikeBean: NoteDislikeBean,
        callback: ResultCallback<NoteDislikeResponse>
    ) {
        noteService()
            .dislikeNote(currentId(), token(), noteDislikeBean)
            .enqueue(NoteDislikeCallback(callback, this, noteDislikeBean))
    }

    /**
     * Typed to NoteDislikeResponse, so Retrofit's converter must be able to produce that type from
     * the reply body.
     */
    class NoteDislikeCallback(
        callback: ResultCallback<NoteDislikeResponse>,
        repository: NoteRepository,
        noteDislikeBean: NoteDislikeBean
    ) : Callback<NoteDislikeResponse> {
        private val callback = callback
        private val repository = repository
        private val noteDislikeBean = noteDislikeBean

        /**
         * The parsed NoteDislikeResponse and the bean's JSON are both passed to the factory.
         */
        override fun onResponse(
            call: Call<NoteDislikeResponse>, response: Response<NoteDislikeResponse>
        ) {
            repository.factory.handleResponseWithData(
                response, callback,
                Gson().toJson(noteDislikeBean)
            )
        }

        /**
         * Failures before any usable reply are sent to the caller without going through the
         * factory.
         */
        override fun onFailure(
            call: Call<NoteDislikeResponse>, t: Throwable
        ) {
            callback.onError(t)
        }
    }

    /**
     * Sends the edit bean with the token. The reply type is Any, so the body is not mapped to a
     * model class.
     */
    fun editNote(
        noteEditBean: NoteEditBean,
        callback: ResultCallback<Any>
    ) {
        noteService()
            .editNote(currentId(), token(), noteEditBean)
            .enqueue(NoteEditCallback(callback, this, noteEditBean))
    }

    /**
     * Structurally the same as NoteAddCallback, apart from the bean it keeps.
     */
    class NoteEditCallback(
        callback: ResultCallback<Any>,
        repository: NoteRepository,
        noteEditBean: NoteEditBean
    ) : Callback<Any> {
        private val callback = callback
        private val repository = repository
        private val noteEditBean = noteEditBean

        /**
         * The edit bean's JSON is passed to the factory along with the reply.
         */
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            repository.factory.handleResponseWithData(
                response, callback,
                Gson().toJson(noteEditBean)
            )
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * currentPage and orderBy go to the service as raw strings without any checks. For example,
     * currentPage "2" with the size below asks the server for the second block of 10 notes.
     */
    fun listNotes(
        noteBean: NoteBean,
        currentPage: String,
        orderBy: String,
        callback: ResultCallback<NoteResponse>
    ) {
        // Page size is fixed at 10
        noteService()
            .getNotes(currentId(), token(), currentPage, "10", orderBy, noteBean)
            .enqueue(NoteListCallback(callback, this, noteBean))
    }

    /**
     * Keeps the filter bean so the factory can be given the same JSON that shaped the query.
     */
    class NoteListCallback(
        callback: ResultCallback<NoteResponse>,
        repository: NoteRepository,
        noteBean: NoteBean
    ) : Callback<NoteResponse> {
        private val callback = callback
        private val repository = repository
        private val noteBean = noteBean

        override fun onResponse(call: Call<NoteResponse>, response: Response<NoteResponse>) {
            repository.factory.handleResponseWithData(
                response, callback,
                Gson().toJson(noteBean)
            )
        }

        override fun onFailure(call: Call<NoteResponse>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * Unlike every other method, this one sends no token, so it does not depend on a saved login.
     * It also sends no page or page size, only orderBy and the bean.
     */
    fun listPublicNotes(
        noteBean: NoteBean,
        orderBy: String,
        callback: ResultCallback<PublicNoteResponse>
    ) {
        noteService()
            .getPublicNotes(currentId(), orderBy, noteBean)
            .enqueue(PublicNoteCallback(callback, this, noteBean))
    }

    /**
     * Handles PublicNoteResponse replies in the same way as the authenticated listing.
     */
    class PublicNoteCallback(
        callback: ResultCallback<PublicNoteResponse>,
        repository: NoteRepository,
        noteBean: NoteBean
    ) : Callback<PublicNoteResponse> {
        private val callback = callback
        private val repository = repository
        private val noteBean = noteBean

        override fun onResponse(
            call: Call<PublicNoteResponse>, response: Response<PublicNoteResponse>
        ) {
            // The bean JSON comes from the same NoteBean that was sent as the filter.
            repository.factory.handleResponseWithData(
                response, callback,
                Gson().toJson(noteBean)
            )
        }

        override fun onFailure(
            call: Call<PublicNoteResponse>, t: Throwable
        ) {
            callback.onError(t)
        }
    }

    /**
     * The bean itself is not sent. Its currentPage, pageSize, orderBy and tag are pulled out as
     * separate arguments, so the page size here comes from the caller, not a fixed value.
     */
    fun listUserNotes(
        userNoteBean: UserNoteBean,
        callback: ResultCallback<UserNoteResponse>
    ) {
        noteService()
            .getUserNotes(
                currentId(),
                token(),
                userNoteBean.currentPage,
                userNoteBean.pageSize,
                userNoteBean.orderBy,
                userNoteBean.tag
            )
            .enqueue(UserNoteCallback(callback, this, userNoteBean))
    }

    /**
     * The whole UserNoteBean is still kept, though only its fields went into the request.
     */
    class UserNoteCallback(
        callback: ResultCallback<UserNoteResponse>,
        repository: NoteRepository,
        userNoteBean: UserNoteBean
    ) : Callback<UserNoteResponse> {
        private val callback = callback
        private val repository = repository
        private val userNoteBean = userNoteBean

        override fun onResponse(
            call: Call<UserNoteResponse>,
            response: Response<UserNoteResponse>
        ) {
            // The handler gets the full bean as JSON, including any fields that were not sent.
            repository.factory.handleResponseWithData(
                response, callback,
                Gson().toJson(userNoteBean)
            )
        }

        override fun onFailure(call: Call<UserNoteResponse>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * Returns a parsed NoteLikeResponse through the callback. It mirrors dislikeNote in every
     * other way.
     */
    fun likeNote(
        noteLikeBean: NoteLikeBean,
        callback: ResultCallback<NoteLikeResponse>
    ) {
        noteService()
            .likeNote(currentId(), token(), noteLikeBean)
            .enqueue(NoteLikeCallback(callback, this, noteLikeBean))
    }

    /**
     * Typed to NoteLikeResponse, so Retrofit must convert the reply body into that type.
     */
    class NoteLikeCallback(
        callback: ResultCallback<NoteLikeResponse>,
        repository: NoteRepository,
        noteLikeBean: NoteLikeBean
    ) : Callback<NoteLikeResponse> {
        private val callback = callback
        private val repository = repository
        private val noteLikeBean = noteLikeBean

        override fun onResponse(
            call: Call<NoteLikeResponse>, response: Response<NoteLikeResponse>
        ) {
            // Passes the parsed NoteLikeResponse and the like bean's JSON to the factory.
            repository.factory.handleResponseWithData(
                response, callback,
                Gson().toJson(noteLikeBean)
            )
        }

        override fun onFailure(
            call: Call<NoteLikeResponse>, t: Throwable
        ) {
            callback.onError(t)
        }
    }

    /**
     * Sends the pin bean with the token. The reply type is Any, like add, edit and delete.
     */
    fun pinNote(
        notePinBean: NotePinBean,
        callback: ResultCallback<Any>
    ) {
        noteService()
            .pinNote(currentId(), token(), notePinBean)
            .enqueue(NotePinCallback(callback, this, notePinBean))
    }

    /**
     * Keeps the pin bean only so it can be serialized for the factory.
     */
    class NotePinCallback(
        callback: ResultCallback<Any>,
        repository: NoteRepository,
        notePinBean: NotePinBean
    ) : Callback<Any> {
        private val callback = callback
        private val repository = repository
        private val notePinBean = notePinBean

        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            // The pin bean's JSON goes to the factory along with the reply.
            repository.factory.handleResponseWithData(
                response, callback,
                Gson().toJson(notePinBean)
            )
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * The last write call, with the same shape: currentId, token and the report bean, then an
     * enqueued callback.
     */
    fun reportNote(
        noteReportBean: NoteReportBean,
        callback: ResultCallback<Any>
    ) {
        noteService()
            .reportNote(currentId(), token(), noteReportBean)
            .enqueue(NoteReportCallback(callback, this, noteReportBean))
    }

    /**
     * Same pattern as the other callbacks, applied to report requests.
     */
    class NoteReportCallback(
        callback: ResultCallback<Any>,
        repository: NoteRepository,
        noteReportBean: NoteReportBean
    ) : Callback<Any> {
        private val callback = callback
        private val repository = repository
        private val noteReportBean = noteReportBean

        /**
         * The report bean's JSON goes to the factory along with the reply.
         */
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            repository.factory.handleResponseWithData(
                response, callback,
                Gson().toJson(noteReportBean)
            )
        }

        /**
         * Transport failures for a report are passed to the caller without changes.
         */
        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onError(t)
        }
    }
}
