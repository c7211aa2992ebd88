/*
 * Request data for a new forum post; title, content and replyPost_id may be null.
 */
package com.lornemex.campus.lite.model.api.request

import com.lornemex.campus.lite.model.api.request.bean.PostTagInfo

class PostAddBean(
        var forum_id: String,
        var title: String?,
        var content: String?,
        var postTags: MutableList<PostTagInfo>,
        var replyPost_id: String?
)
