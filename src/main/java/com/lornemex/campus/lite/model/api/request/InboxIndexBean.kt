/*
 * Gson maps trackId to track_id and the nullable id to _id.
 */
package com.lornemex.campus.lite.model.api.request

import com.google.gson.annotations.SerializedName

class InboxIndexBean(
    @SerializedName("track_id")
    var trackId: String,
    @SerializedName("_id")
    var id: String?
)
