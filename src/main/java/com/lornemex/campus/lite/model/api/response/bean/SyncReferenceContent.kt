/*
 * Synced reference content: a title with its text, both defaulting to empty.
 */
package com.lornemex.campus.lite.model.api.response.bean

class SyncReferenceContent(
    var title: String = "",
    var content: String = ""
)
