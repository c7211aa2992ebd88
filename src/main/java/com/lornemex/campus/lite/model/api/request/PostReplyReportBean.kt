/*
 * Request data reporting a reply with a reason, keyed by _id rather than reply_id.
 */
package com.lornemex.campus.lite.model.api.request

class PostReplyReportBean(var _id: String, var reason: String)
