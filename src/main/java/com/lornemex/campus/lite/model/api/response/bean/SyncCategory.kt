/*
 * Synced category, an integer id with its title, defaulting to 0 and empty.
 */
package com.lornemex.campus.lite.model.api.response.bean

class SyncCategory(
    var id: Int = 0,
    var title: String = ""
)
