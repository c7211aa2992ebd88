package com.lornemex.campus.lite.api

import com.lornemex.campus.lite.model.api.response.RevisionDetailResponse
import com.lornemex.campus.lite.model.api.response.RevisionResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * 修正相關 API
 */
interface RevisionService {

    /**
     * 取得修正列表
     * @param timestamp 時間戳記
     * @param date 日期
     * @return 修正紀錄列表
     */
    @GET("/mobile/act/revisionList")
    fun getRevisionList(
        @Header("Timestamp") timestamp: String,
        @Query("date") date: String
    ): Call<List<RevisionResponse>>

    /**
     * 取得修正詳情
     * @param timestamp 時間戳記
     * @param revisionId 修正紀錄 ID
     * @return 修正詳情
     */
    @GET("/mobile/act/revision")
    fun getRevisionDetail(
        @Query("_id") revisionId: String,
        @Header("Timestamp") timestamp: String
    ): Call<RevisionDetailResponse>
}
