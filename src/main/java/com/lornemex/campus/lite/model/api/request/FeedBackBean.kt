/*
 * Only the feedback type is required; content, email and info default to null.
 */
package com.lornemex.campus.lite.model.api.request

import com.lornemex.campus.lite.model.api.request.bean.FeedBackInfo

class FeedBackBean
    (
    var type: Int,
    var content: String? = null,
    var email: String? = null,
    var info: FeedBackInfo? = null,
) {}
