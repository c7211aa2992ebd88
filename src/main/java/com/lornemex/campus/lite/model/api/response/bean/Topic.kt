/*
 * Discussion topic as received: author, tag, content, creation time, like and dislike counts, and
 * pin and like flags.
 */
package com.lornemex.campus.lite.model.api.response.bean

import com.google.gson.annotations.SerializedName

class Topic(
    @SerializedName("_id")
    var id: String? = null,
    var isDelete: Boolean? = null,
    var tag: String? = null,
    var content: String? = null,
    var username: String? = null,
    var createdAt: String? = null,
    var likeCount: Int? = null,
    var dislikeCount: Int? = null,
    var isPin: Boolean? = null,
    var isLike: Boolean? = null,
)
