/*
 * Pairs an entry number with its list of word highlights, and either may be null.
 */
package com.lornemex.campus.lite.model.api.request.bean

import java.io.Serializable

class ActHighlightInfo (var number:String? = null, var highlights:List<HighlightInfo>? = null): Serializable {
    companion object {
        private const val serialVersionUID: Long = -6919461967497580385
    }
}
