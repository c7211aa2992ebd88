/*
 * Declares three POST endpoints under /mobile/realm that all take the same SyncBean body and only
 * a Timestamp header, with no Authorization. One returns a database check result, and the other
 * two return lists of act and reference entries. Nothing in this interface makes one call depend
 * on another.
 */
package com.lornemex.campus.lite.api

import com.lornemex.campus.lite.model.api.request.SyncBean
import com.lornemex.campus.lite.model.api.response.SyncActResponse
import com.lornemex.campus.lite.model.api.response.SyncDBCheckResponse
import com.lornemex.campus.lite.model.api.response.SyncReferenceResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Each method returns an unsent Retrofit Call that the caller must execute or enqueue.
 */
interface SyncService {

    /**
     * 檢查資料庫是否需要更新
     */
    @POST("/mobile/realm")
    fun checkDbSync(
        @Header("Timestamp") timestamp: String,
        @Body bean: SyncBean
    ): Call<SyncDBCheckResponse>

    /**
     * 取得 act project 清單(同步)
     */
    @POST("/mobile/realm/act")
    fun getSyncActs(
        @Header("Timestamp") timestamp: String,
        @Body bean: SyncBean
    ): Call<List<SyncActResponse>>

    /**
     * 取得 reference project 清單(同步)
     */
    @POST("/mobile/realm/ref")
    fun getSyncReferences(
        @Header("Timestamp") timestamp: String,
        @Body bean: SyncBean
    ): Call<List<SyncReferenceResponse>>
}

typealias RealmService = SyncService
