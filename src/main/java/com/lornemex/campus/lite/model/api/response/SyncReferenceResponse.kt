/*
 * Describes one reference record from a sync call; number and content are required, and related
 * acts are listed only when present.
 */
package com.lornemex.campus.lite.model.api.response

import com.lornemex.campus.lite.model.api.response.bean.SyncRelateArticle

/**
 * Unlike the other fields, type and abolished are read-only after construction.
 */
class SyncReferenceResponse(
        var pCode: String,
        var objType: String,
        var number: String,
        var date: String? = null,
        var content: String,
        var url: String? = null,
        var title: String? = null,
        val type: String? = null,
        val abolished: Boolean = false,
        val relatedActs: List<SyncRelateArticle>? = null
)
