/*
 * Gson writes guestId as track_id. Only type is required, and content, email and info default to
 * null.
 */
package com.lornemex.campus.lite.model.api.request

import com.lornemex.campus.lite.model.api.request.bean.FeedBackInfo

import com.google.gson.annotations.SerializedName

class GuestFeedBackBean(
    @SerializedName("track_id") var guestId : String,
    var type : Int,
    var content : String? = null,
    var email : String? = null,
    var info : FeedBackInfo? = null
)
