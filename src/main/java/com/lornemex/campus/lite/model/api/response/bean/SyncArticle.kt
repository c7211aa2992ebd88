/*
 * Synced article with an id, number, title, content paragraphs and links to related articles,
 * whose lists stay null unless supplied.
 */
package com.lornemex.campus.lite.model.api.response.bean

class SyncArticle(
    var id: Int = 0,
    var number: String = "",
    var title: String? = null,
    var contents: List<String>? = null,
    val relatedActs: List<SyncRelateArticle>? = null,
)
