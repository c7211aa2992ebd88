package com.lornemex.campus.lite.model.api.response

import com.lornemex.campus.lite.model.api.response.bean.RevisionArticleInfo

/**
 * 修订历史-详情
 * @property name String?
 * @property date String?
 * @property abolished Boolean?
 * @property articles List<RevisionArticleInfo?>?
 * @property pCode String?
 * @constructor
 */
class RevisionDetailResponse(
    var name: String?,
    var date: String?,
    var abolished: Boolean?,
    var articles: List<RevisionArticleInfo?>?,
    var pCode: String?
)
