/*
 * Sends an order check request for an action payload and reports the result asynchronously.
 * checkOrder reads the saved login token and enqueues the request. The nested callback hands each
 * response to the shared ServiceFactory together with the payload as JSON.
 */
package com.lornemex.campus.lite.repository

import com.lornemex.campus.lite.api.TransactionOrderService
import com.lornemex.campus.lite.data.Analytics
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.main.payload.ActionPayload
import com.lornemex.campus.lite.model.api.request.TransactionOrderCheckBean
import com.lornemex.campus.lite.model.api.response.TransactionOrderCheckResponse

import io.paperdb.Paper

import retrofit2.Retrofit

import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrderCheckRepository(private val factory: ServiceFactory, private val retrofit: Retrofit) {

    /**
     * A new service proxy is built from the Retrofit instance on every call instead of being
     * cached.
     */
    private fun createBillingService(): TransactionOrderService {
        return retrofit.create(TransactionOrderService::class.java)
    }

    fun checkOrder(
        transactionSubOrder: ActionPayload,
        callback: ResultCallback<TransactionOrderCheckResponse>
    ) {
        // If no token is stored, the request is still sent with an empty string.
        val token = Paper.book(DataType.LoginData.name).read<String>(PrefKey.token.name) ?: ""
        createBillingService().checkTransactionOrder(
            Analytics.currentTime.toString(),
            token,
            TransactionOrderCheckBean(transactionSubOrder.title, transactionSubOrder.extra)
        ).enqueue(OrderCheckCallback(callback, this, transactionSubOrder))
    }

    /**
     * Keeps the repository to reach its private factory, and keeps the payload so it can be
     * serialized after the response arrives.
     */
    private class OrderCheckCallback(
        private val callback: ResultCallback<TransactionOrderCheckResponse>,
        private val repository: OrderCheckRepository,
        private val transactionSubOrder: ActionPayload
    ) : Callback<TransactionOrderCheckResponse> {
        override fun onResponse(
            call: Call<TransactionOrderCheckResponse>,
            response: Response<TransactionOrderCheckResponse>
        ) {
            repository.factory.handleResponseWithData(
                response,
                callback,
                Gson().toJson(transactionSubOrder)
            )
        }

        /**
         * Only transport or conversion failures land here. HTTP error statuses arrive through
         * onResponse.
         */
        override fun onFailure(call: Call<TransactionOrderCheckResponse>, throwable: Throwable) =
            callback.onError(throwable)
    }
}
