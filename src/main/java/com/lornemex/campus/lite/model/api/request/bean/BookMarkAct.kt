/*
 * Describes one bookmarked entry together with its groups of highlights, and Gson reads and writes
 * the id field under the JSON key "_id".
 */
package com.lornemex.campus.lite.model.api.request.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BookMarkAct (@SerializedName("_id") var id:String? = null,
                   var objType:String? = null,
                   var pCode:String? = null,
                   var number:String? = null,
                   var actHighlights:MutableList<ActHighlightInfo>? = null): Serializable {
    companion object {
        /**
         * Java serialization rejects stored instances whose value differs from this one.
         */
        private const val serialVersionUID: Long = -6919461967497580385
    }
}
