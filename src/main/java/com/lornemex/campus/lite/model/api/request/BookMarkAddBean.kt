package com.lornemex.campus.lite.model.api.request

/**
 * 添加收藏实体类
 */
class BookMarkAddBean(
    var folder_id: String?  = null,
    var pCode: String,
    var objType: String,
    var number: String,
    var tempKey: String,
){
}
