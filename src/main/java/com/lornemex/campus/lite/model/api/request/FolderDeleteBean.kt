package com.lornemex.campus.lite.model.api.request

/**
 * 删除收藏夹的bean
 */
class FolderDeleteBean (
    var folder_id: String
){
}
