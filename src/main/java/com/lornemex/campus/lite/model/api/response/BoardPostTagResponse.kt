/*
 * Holds one post tag parsed from JSON, with its "_id" key mapped onto postTagId, and its post and
 * user counts.
 */
package com.lornemex.campus.lite.model.api.response

import com.google.gson.annotations.SerializedName

class BoardPostTagResponse (
    @SerializedName("_id")
    var postTagId: String,
    var postCount: Int? = 0,  //发帖数量
    var userCount: Int? = 0,
    var title: String
        )
