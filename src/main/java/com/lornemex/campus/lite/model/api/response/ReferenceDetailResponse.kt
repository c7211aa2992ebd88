/*
 * Detailed record of one reference: identity fields, text, attachments, content sections, related
 * acts and highlights. It is Serializable, so instances can be passed as Java-serialized objects,
 * and highlights starts as an empty mutable list when omitted.
 */
package com.lornemex.campus.lite.model.api.response

import com.lornemex.campus.lite.model.api.request.bean.HighlightInfo
import com.lornemex.campus.lite.model.api.response.bean.AttachmentInfo
import com.lornemex.campus.lite.model.api.response.bean.ReferenceContent
import com.lornemex.campus.lite.model.api.response.bean.ReferenceRelateAct
import java.io.Serializable

class ReferenceDetailResponse(
    var objType: String,
    var pCode: String,
    var number: String,
    var title: String?,
    var url: String,
    var date: String,
    var content: String?,
    var attachments: List<AttachmentInfo>?,
    var contents: List<ReferenceContent>?,
    // 相关条款
    var relatedActs: List<ReferenceRelateAct>?,
    val highlights: MutableList<HighlightInfo>? = mutableListOf()
) : Serializable {
    companion object{
        /**
         * The pinned UID keeps Java serialization compatible across edits to the class; changing
         * it makes earlier serialized forms fail with InvalidClassException.
         */
        private const val serialVersionUID: Long = -6919461967497580385;
    }
}
