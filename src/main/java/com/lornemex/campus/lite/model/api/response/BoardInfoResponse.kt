/*
 * Holds one board parsed from JSON; Gson maps the keys "_id" and "subtitle" onto forum_id and
 * subTitle.
 */
package com.lornemex.campus.lite.model.api.response

import com.google.gson.annotations.SerializedName

class BoardInfoResponse (
    @SerializedName("_id")
    var forum_id: String,
    var priority: Int?,
    var name: String?,
    var title: String,
    @SerializedName("subtitle")
    var subTitle: String?
    )
