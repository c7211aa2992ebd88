/*
 * Holds one act record returned by a sync call; the defaults give every non-null field a value
 * even when the payload leaves it out.
 */
package com.lornemex.campus.lite.model.api.response

import com.lornemex.campus.lite.model.api.response.bean.SyncArticle
import com.lornemex.campus.lite.model.api.response.bean.SyncCatalog
import com.lornemex.campus.lite.model.api.response.bean.SyncCategory

/**
 * Nested category, catalogs and articles stay null when absent, so callers must null-check them
 * before reading.
 */
class SyncActResponse(
    var pCode: String = "",
    var objType: String = "",
    var title: String = "",
    val priority: Int? = null,
    var abolished: Boolean = false,

    var url: String? = null,
    var date: String? = null,
    var level: String? = null,
    var status: String? = null,
    var type: String? = null,
    val category: SyncCategory? = null,
    var catalogs: List<SyncCatalog>? = null,
    var articles: List<SyncArticle>? = null
)
