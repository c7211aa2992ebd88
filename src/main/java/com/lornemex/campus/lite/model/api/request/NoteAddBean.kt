/*
 * All five fields are nullable and default to null, so each one is optional.
 */
package com.lornemex.campus.lite.model.api.request

class NoteAddBean(
    var objType : String? = null,
    var pCode : String? = null,
    var number : String? = null,
    var tag : String? = null,
    var content : String? = null
)
