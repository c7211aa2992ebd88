/*
 * Declares the note requests: paged lists, public lists, a user's own notes, and add, edit,
 * delete, like, dislike, report and pin. Every method except getPublicNotes carries an
 * Authorization header next to the Timestamp. Like and dislike decode to typed responses, while
 * the other writes return Call<Any> with no typed fields.
 */
package com.lornemex.campus.lite.api

import com.lornemex.campus.lite.model.api.request.NoteAddBean
import com.lornemex.campus.lite.model.api.request.NoteBean
import com.lornemex.campus.lite.model.api.request.NoteDeleteBean
import com.lornemex.campus.lite.model.api.request.NoteDislikeBean
import com.lornemex.campus.lite.model.api.request.NoteEditBean
import com.lornemex.campus.lite.model.api.request.NoteLikeBean
import com.lornemex.campus.lite.model.api.request.NotePinBean
import com.lornemex.campus.lite.model.api.request.NoteReportBean
import com.lornemex.campus.lite.model.api.response.NoteDislikeResponse
import com.lornemex.campus.lite.model.api.response.NoteLikeResponse
import com.lornemex.campus.lite.model.api.response.NoteResponse
import com.lornemex.campus.lite.model.api.response.PublicNoteResponse
import com.lornemex.campus.lite.model.api.response.UserNoteResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface NoteService {
    /**
     * Although this is a read, it is a POST. Paging and ordering go as string query parameters and
     * the filter goes in the NoteBean body, so the caller must supply both.
     */
    @POST("/mobile/topic")
    fun getNotes(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") authorization: String,
        @Query("currentPage") currentPage: String,
        @Query("pageSize") pageSize: String,
        @Query("orderBy") orderBy: String,
        @Body noteBean: NoteBean
    ): Call<NoteResponse>

    /**
     * This public variant has no Authorization and no paging. Only orderBy and the body are sent,
     * and the response decodes to PublicNoteResponse.
     */
    @POST("/mobile/topic/public")
    fun getPublicNotes(
        @Header("Timestamp") timestamp: String,
        @Query("orderBy") orderBy: String,
        @Body noteBean: NoteBean
    ): Call<PublicNoteResponse>

    @PUT("/mobile/topic/like")
    fun likeNote(@Header("Timestamp") timestamp: String, @Header("Authorization") authorization: String, @Body noteLikeBean: NoteLikeBean): Call<NoteLikeResponse>

    /**
     * This is a GET, so paging is passed as Int query values rather than the strings getNotes
     * takes. Retrofit renders each with toString, so 2 becomes currentPage=2.
     */
    @GET("/mobile/topic/user")
    fun getUserNotes(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") authorization: String,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("orderBy") orderBy: String,
        @Query("tag") tag: String
    ): Call<UserNoteResponse>

    @POST("/mobile/topic/add")
    fun addNote(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") authorization: String,
        @Body noteAddBean: NoteAddBean
    ): Call<Any>

    /**
     * Uses the HTTP annotation so that a DELETE can carry NoteDeleteBean as its body.
     */
    @HTTP(method = "DELETE", path = "/mobile/topic/delete", hasBody = true)
    fun deleteNote(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") authorization: String,
        @Body noteDeleteBean: NoteDeleteBean
    ): Call<Any>

    @PUT("/mobile/topic/edit")
    fun editNote(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") authorization: String,
        @Body noteEditBean: NoteEditBean
    ): Call<Any>

    /**
     * Dislike decodes to NoteDislikeResponse, just as likeNote decodes to NoteLikeResponse.
     */
    @PUT("/mobile/topic/dislike")
    fun dislikeNote(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") authorization: String,
        @Body noteDislikeBean: NoteDislikeBean
    ): Call<NoteDislikeResponse>

    @PUT("/mobile/topic/report")
    fun reportNote(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") authorization: String,
        @Body noteReportBean: NoteReportBean
    ): Call<Any>

    /**
     * Pin, report and edit are all PUTs with Authorization, and all return Call<Any>.
     */
    @PUT("/mobile/topic/pin")
    fun pinNote(
        @Header("Timestamp") timestamp: String,
        @Header("Authorization") authorization: String,
        @Body notePinBean: NotePinBean
    ): Call<Any>
}
