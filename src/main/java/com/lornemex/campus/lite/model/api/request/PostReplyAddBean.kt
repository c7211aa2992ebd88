/*
 * Request data adding reply content to post_id within forum_id.
 */
package com.lornemex.campus.lite.model.api.request

class PostReplyAddBean(var forum_id: String, var post_id: String, var content: String)
