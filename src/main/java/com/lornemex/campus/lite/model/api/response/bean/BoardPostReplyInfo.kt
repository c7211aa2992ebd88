/*
 * Holds one reply to a board post, keyed by "_id" and passable through Java serialization.
 */
package com.lornemex.campus.lite.model.api.response.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only replyId is non-null; forum_id and user_id keep the JSON key spelling as their names.
 */
class BoardPostReplyInfo (
    @SerializedName("_id") var replyId: String,
    var likeCount: Int? = 0,
    var like: Boolean? = false,
    var content: String?,
    var forum_id: String?,
    var user_id: String?,
    var username: String?,
    var createdAt: String?
) :Serializable{
    companion object {
        private const val serialVersionUID: Long = -6919461967497580385L
    }
}
