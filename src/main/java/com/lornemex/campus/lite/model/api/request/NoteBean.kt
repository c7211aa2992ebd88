/*
 * All fields default to null; isAuthor is a nullable Boolean and the rest are Strings.
 */
package com.lornemex.campus.lite.model.api.request

class NoteBean(
    var objType : String? = null,
    var pCode : String? = null,
    var number : String? = null,
    var tag : String? = null,
    var isAuthor : Boolean? = null
)
