/*
 * Carries a post's top replies with two flags telling whether the post is saved and liked.
 */
package com.lornemex.campus.lite.model.api.response

import com.lornemex.campus.lite.model.api.response.bean.BoardPostReplyInfo

class BoardPostTopReplyResponse(
    var isSavePost: Boolean,
    var isLikePost: Boolean,
    var replys: List<BoardPostReplyInfo>?
)
