package com.lornemex.campus.lite.model.api.request

import com.lornemex.campus.lite.model.api.response.SearchResponse

/**
 * 搜索记录
 */
class RecordSearchBean(var track_id: String?, var searchWord: String?, var record: SearchResponse?)
