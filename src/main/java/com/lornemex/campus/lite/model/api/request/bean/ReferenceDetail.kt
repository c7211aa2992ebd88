/*
 * Describes a saved reference whose first five fields are required, while tempKey, folderId and
 * contentId default to null when omitted.
 */
package com.lornemex.campus.lite.model.api.request.bean

import java.io.Serializable

/// / 收藏夹 reference 列表 - 详情
class ReferenceDetail (var number:String, var pCode:String, var objType:String,var date:String?,var content:String, var tempKey:String?=null, var folderId:String? = null, var contentId:String? = null ):Serializable {
    companion object {
        private const val serialVersionUID: Long = -6919461967497580385
    }
}
