package com.lornemex.campus.lite.model.api.response

/**
 * 搜索标签
 * @property postTags MutableList<BoardPostTagResponse?>?
 * @property totalPage Int?
 * @constructor
 */
class SearchTagInfoResponse(
    var postTags: MutableList<BoardPostTagResponse?>?,
    var totalPage: Int?
)
