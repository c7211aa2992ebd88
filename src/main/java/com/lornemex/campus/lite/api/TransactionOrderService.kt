/*
 * Declares one authenticated POST that sends a TransactionOrderCheckBean body with Timestamp and
 * Authorization headers. The returned Call sends nothing until execute or enqueue runs on it, and
 * its body decodes as TransactionOrderCheckResponse.
 */
package com.lornemex.campus.lite.api

import com.lornemex.campus.lite.model.api.request.TransactionOrderCheckBean
import com.lornemex.campus.lite.model.api.response.TransactionOrderCheckResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface TransactionOrderService {
    @POST("/mobile/profile/iap")
    fun checkTransactionOrder(
        @Header("Timestamp") timeStamp: String,
        @Header("Authorization") authorization: String,
        @Body transactionOrderCheckBean: TransactionOrderCheckBean
    ): Call<TransactionOrderCheckResponse>
}
