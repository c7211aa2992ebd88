/*
 * Declares the tutorial mission and trial requests. All of them send a Timestamp header and none
 * sends an Authorization header.
 */
package com.lornemex.campus.lite.api

import com.lornemex.campus.lite.model.api.request.CompleteProFinishBean
import com.lornemex.campus.lite.model.api.request.FavoriteFeatureTrialBean
import com.lornemex.campus.lite.model.api.request.UpdateProFinishBean
import com.lornemex.campus.lite.model.api.response.ProFinishResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Query

interface ProFinishService {
    /**
     * This is the only GET here, and the track id goes as a query parameter rather than in a body.
     */
    @GET("/mobile/mission/tutorial")
    fun getProFinishTutorial(
        @Header("Timestamp") timestamp: String,
        @Query("track_id") trackId: String
    ): Call<ProFinishResponse>

    @PUT("/mobile/mission/tutorial/complete")
    fun completeTutorial(
        @Header("Timestamp") timestamp: String,
        @Body completeProFinishBean: CompleteProFinishBean
    ): Call<Any>

    /**
     * Unlike completeTutorial, this update answers with a full ProFinishResponse, the same type
     * the GET returns.
     */
    @PUT("/mobile/mission/tutorial/update")
    fun updateTutorial(
        @Header("Timestamp") timestamp: String,
        @Body updateProFinishBean: UpdateProFinishBean
    ): Call<ProFinishResponse>

    /**
     * Takes a FavoriteFeatureTrialBean body and returns Call<Any>, so no typed fields come back.
     */
    @PUT("/mobile/mission/trial/apply")
    fun applyTrial(
        @Header("Timestamp") timestamp: String,
        @Body oneDayTrialBean: FavoriteFeatureTrialBean
    ): Call<Any>
}

typealias MissionService = ProFinishService
