/*
 * Describes one saved reference item inside a folder, where only date may be null and instances
 * are Java-serializable.
 */
package com.lornemex.campus.lite.model.api.request.bean

import java.io.Serializable

/// / 收藏 reference 明细
class FavReferenceDetail (var folderId:String, var contentId:String,var number:String, var pCode:String, var objType:String,var date:String?,var content:String):Serializable {
    companion object {
        private const val serialVersionUID: Long = -6919461967497580385
    }
}
