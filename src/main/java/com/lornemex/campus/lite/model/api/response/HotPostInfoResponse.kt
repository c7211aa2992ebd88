/*
 * Carries one page of hot posts plus the total page count; both fields are nullable.
 */
package com.lornemex.campus.lite.model.api.response

import com.lornemex.campus.lite.model.api.response.bean.BoardPostInfo

class HotPostInfoResponse (
    var posts: List<BoardPostInfo>?,
    var totalPage: Int?
        )
