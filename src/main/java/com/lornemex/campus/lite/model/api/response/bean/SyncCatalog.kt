/*
 * Synced catalog entry: id, type, title, start and end IDs and a parent ID, defaulting to zero or
 * empty.
 */
package com.lornemex.campus.lite.model.api.response.bean

class SyncCatalog(
        var id: Int = 0,
        var typeID: Int = 0,
        var title: String = "",
        var startID: Int = 0,
        var endID: Int = 0,
        var parentID: Int = 0,
)
