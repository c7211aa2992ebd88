/*
 * Pairs a folder id with its new name, and both must be given.
 */
package com.lornemex.campus.lite.model.api.request

class FolderRenameBean(
    var folder_id: String,
    var name: String
)
