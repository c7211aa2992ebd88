/*
 * Carries one page of replies to a post plus the total page count; either may be null.
 */
package com.lornemex.campus.lite.model.api.response

import com.lornemex.campus.lite.model.api.response.bean.BoardPostReplyInfo

class BoardPostReplyResponse (
    var replys: List<BoardPostReplyInfo>?,
    var totalPage: Int?
        )
