/*
 * Declares one unauthenticated GET that looks up a legislative reason by object type, pCode and
 * number, sent as query parameters with the Timestamp as a header.
 */
package com.lornemex.campus.lite.api

import com.lornemex.campus.lite.model.api.response.LegislativeReasonResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface LegislativeReasonService {
    @GET("/mobile/act/info")
    fun getLegislativeReason(
        @Query("objType") objType: String,
        @Query("pCode") pCode: String,
        @Query("number") number: String,
        @Header("Timestamp") timestamp: String
    ): Call<LegislativeReasonResponse>
}
