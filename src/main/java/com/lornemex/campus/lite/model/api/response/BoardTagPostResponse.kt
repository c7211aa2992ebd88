/*
 * Carries one tag's info with one page of its posts and the total page count used for paging.
 */
package com.lornemex.campus.lite.model.api.response

import com.lornemex.campus.lite.model.api.response.bean.BoardPostInfo
import com.lornemex.campus.lite.model.api.response.bean.BoardPostTagInfo

class BoardTagPostResponse(
    var postTag: BoardPostTagInfo,
    var posts: List<BoardPostInfo>?,
    var totalPage: Int?)
