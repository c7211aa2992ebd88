/*
 * Declares the inbox requests, which carry only a Timestamp header: listing items by track id,
 * marking items read and deleting them. The last two share the InboxIndexBean body.
 */
package com.lornemex.campus.lite.api

import com.lornemex.campus.lite.model.api.request.InboxIndexBean
import com.lornemex.campus.lite.model.api.request.TrackIdBean
import com.lornemex.campus.lite.model.api.response.InboxItemResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT

interface InboxService {
    @POST("/mobile/inbox/index")
    fun getInboxItems(@Header("Timestamp") timestamp: String, @Body trackIdBean: TrackIdBean): Call<List<InboxItemResponse>>

    @PUT("/mobile/inbox/read")
    fun markInboxRead(@Header("Timestamp") timestamp: String, @Body inboxIndexBean: InboxIndexBean): Call<Any>

    /**
     * Retrofit's DELETE annotation allows no body, so this call is sent as a DELETE with a body
     * through the HTTP annotation.
     */
    @HTTP(method = "DELETE", path = "/mobile/inbox/delete", hasBody = true)
    fun deleteInboxItems(@Header("Timestamp") timestamp: String, @Body inboxIndexBean: InboxIndexBean): Call<Any>
}
