package com.lornemex.campus.lite.model.api.request.bean

/// / 书签添加的时候发送给后台的 data
class BookMarkAddData( var pCode:String?,
                       var objType:String?,
                       var number:String? )
