/*
 * Names the folder and content item to delete, plus a temp key.
 */
package com.lornemex.campus.lite.model.api.request

class BookMarkDeleteBean (
    var folder_id: String,
    var content_id: String,
    var tempKey: String
){
}
