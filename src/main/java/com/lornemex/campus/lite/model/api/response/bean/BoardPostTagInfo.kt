/*
 * A post tag with its title and how many posts carry it.
 */
package com.lornemex.campus.lite.model.api.response.bean

import com.google.gson.annotations.SerializedName

class BoardPostTagInfo (
    @SerializedName("_id") var postTagId: String,
    var postCount: Int?=0,
    var title: String
)
