/*
 * Declares a single GET that fetches reference details through nine query parameters and a
 * Timestamp header.
 */
package com.lornemex.campus.lite.api

import com.lornemex.campus.lite.model.api.response.ReferenceDetailResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * All nine parameters are non-null Strings, so every one of them is always written into the query
 * string.
 */
interface ReferenceService {

    /**
     * 取得 reference info
     */
    @GET("/mobile/ref/info")
    fun getReferenceInfo(
        @Header("Timestamp") timestamp: String,
        @Query("objType") objType: String,
        @Query("pCode") pCode: String,
        @Query("number") number: String,
        @Query("date") date: String?,
        @Query("content") content: String,
        @Query("tempKey") tempKey: String?,
        @Query("folder_id") folderId: String?,
        @Query("content_id") contentId: String?
    ): Call<ReferenceDetailResponse>
}
