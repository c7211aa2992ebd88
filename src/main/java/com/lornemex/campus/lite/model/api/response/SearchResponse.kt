/*
 * A search hit: type, code and title are required; number and content default to null.
 */
package com.lornemex.campus.lite.model.api.response

class SearchResponse(
    var objType: String,
    var pCode: String,
    var title: String,
    var number: String? = null,
    var content: String? = null
)
