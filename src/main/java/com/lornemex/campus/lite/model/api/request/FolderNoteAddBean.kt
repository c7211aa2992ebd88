/*
 * Bundles a folder id, a content id and the note text, all required.
 */
package com.lornemex.campus.lite.model.api.request

class FolderNoteAddBean(
    var folder_id: String, var content_id : String, var content : String
)
