/*
 * Carries one page of BoardPostInfo posts plus totalPage for paging; title is optional and
 * defaults to null.
 */
package com.lornemex.campus.lite.model.api.response

import com.lornemex.campus.lite.model.api.response.bean.BoardPostInfo

class BoardPostDetailInfoResponse (
    var posts: List<BoardPostInfo>?,
    var totalPage: Int?,
    var title: String? = null
        )
