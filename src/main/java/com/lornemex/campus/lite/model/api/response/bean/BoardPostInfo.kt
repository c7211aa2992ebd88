/*
 * Holds one board post with its author, forum, text, counters and tags, decoded from JSON and
 * passable through Java serialization.
 */
package com.lornemex.campus.lite.model.api.response.bean

import com.google.gson.annotations.SerializedName
import com.lornemex.campus.lite.model.api.request.bean.PostTagInfo
import java.io.Serializable

/**
 * replyPost nests another post of this same type, so a chain of posts ends at the first null.
 */
class BoardPostInfo(
    @SerializedName("_id") var postId: String,
    @SerializedName("forum_id") var forumId: String,
    @SerializedName("user_id") var userId: String,
    var username: String,
    var title: String,
    var forum: String,
    var content: String,
    var replyCount: Int,
    var saveCount: Int,
    var likeCount: Int,
    var visitCount: Int,
    var createdAt: String,
    var postTags: List<PostTagInfo>,
    var replyPost: BoardPostInfo?
) : Serializable {
    companion object {
        /**
         * A fixed UID stops the JVM from deriving one from the class shape.
         */
        private const val serialVersionUID: Long = -6919461967497580385L
    }
}
