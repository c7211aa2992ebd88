/*
 * Request data naming the reply to like by its reply_id.
 */
package com.lornemex.campus.lite.model.api.request

class PostReplyLikeBean(var reply_id: String)
