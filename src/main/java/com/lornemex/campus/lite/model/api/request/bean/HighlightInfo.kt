/*
 * Marks a highlighted word and its index, and both may be null.
 */
package com.lornemex.campus.lite.model.api.request.bean

import java.io.Serializable

class HighlightInfo (var word:String? = null, var index:Int? = null):Serializable {
    companion object {
        private const val serialVersionUID: Long = -6919461967497580385
    }
}
