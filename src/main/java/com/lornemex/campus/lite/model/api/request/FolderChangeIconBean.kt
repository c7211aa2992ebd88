package com.lornemex.campus.lite.model.api.request

/**
 * 收藏夹更改icon的bean
 */
class FolderChangeIconBean(
    var folder_id: String? = null,
    var icon: String? = null,
){
}
