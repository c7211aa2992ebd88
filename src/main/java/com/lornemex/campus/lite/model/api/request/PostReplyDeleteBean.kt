/*
 * Request data naming the reply to delete by its reply_id.
 */
package com.lornemex.campus.lite.model.api.request

class PostReplyDeleteBean(var reply_id: String)
