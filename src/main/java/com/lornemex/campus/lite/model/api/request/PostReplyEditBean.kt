/*
 * Request data giving new content for the reply named by reply_id.
 */
package com.lornemex.campus.lite.model.api.request

class PostReplyEditBean(var reply_id: String, var content: String)
