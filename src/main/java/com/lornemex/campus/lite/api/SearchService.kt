package com.lornemex.campus.lite.api

import com.lornemex.campus.lite.model.api.request.RecordSearchBean
import com.lornemex.campus.lite.model.api.response.SearchResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 搜尋相關 API
 */
interface SearchService {

    /**
     * 取得預設搜尋字詞清單
     * @param timestamp 時間戳記
     * @param trackId 追蹤 ID
     * @param objType 搜尋類型
     * @return 預設搜尋字詞清單
     */
    @GET("/mobile/search/default")
    fun getDefaultSearchWords(
        @Header("Timestamp") timestamp: String,
        @Query("track_id") trackId: String?,
        @Query("objType") objType: String
    ): Call<List<String>>

    /**
     * 執行搜尋
     * @param timestamp 時間戳記
     * @param trackId 追蹤 ID
     * @param objType 搜尋類型
     * @param searchContent 搜尋內容
     * @param currentPage 目前頁數
     * @param priority 優先級
     * @param accuracy 精確度
     * @return 搜尋結果列表
     */
    @GET("/mobile/search")
    fun searchContent(
        @Header("Timestamp") timestamp: String,
        @Query("track_id") trackId: String?,
        @Query("objType") objType: String,
        @Query("word") searchContent: String?,
        @Query("currentPage") currentPage: String,
        @Query("priority") priority: String?,
        @Query("accuracy") accuracy: String?
    ): Call<List<SearchResponse>>

    /**
     * 記錄點擊了哪一筆搜尋結果
     * @param timestamp 時間戳記
     * @param bean 點擊記錄資料
     */
    @POST("/mobile/search/click")
    fun recordSearchClick(
        @Header("Timestamp") timestamp: String,
        @Body bean: RecordSearchBean
    ): Call<Any>
}

typealias SearchEngineService = SearchService
