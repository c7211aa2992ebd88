/*
 * Points to one related article by pCode and number, used in SyncArticle.relatedActs.
 */
package com.lornemex.campus.lite.model.api.response.bean

class SyncRelateArticle(
    var pCode: String = "",
    var number: String = ""
)
