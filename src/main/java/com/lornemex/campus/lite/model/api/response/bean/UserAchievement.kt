/*
 * Serializable user profile summary: name, sign-up time, tag and ctaCode codes, plus counts of
 * topics, posts, replies and likes.
 */
package com.lornemex.campus.lite.model.api.response.bean

import java.io.Serializable

class UserAchievement(
        var username: String?,
        var signUpTime: String?,
        var tag: Int?,
        var ctaCode: Int?,
        var topicCount: Int? = 0,
        var postCount: Int? = 0,
        var postReplyCount: Int? = 0,
        var postLikeCount: Int? = 0,
        var replyCount: Int? = 0,
        var replyLikeCount: Int? = 0,
) : Serializable {
    companion object {
        /**
         * Same fixed serialization ID as the other serializable beans.
         */
        private const val serialVersionUID = -6919461967497580385L
    }
}
