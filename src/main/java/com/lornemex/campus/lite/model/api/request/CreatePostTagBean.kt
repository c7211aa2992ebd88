/*
 * Wraps a single title string that cannot be reassigned after construction.
 */
package com.lornemex.campus.lite.model.api.request

class CreatePostTagBean (
    val title: String
){
}
