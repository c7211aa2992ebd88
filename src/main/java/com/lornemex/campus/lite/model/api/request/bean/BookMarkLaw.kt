package com.lornemex.campus.lite.model.api.request.bean

import com.google.gson.annotations.SerializedName

/// / 书签 -> 法律条目
class BookMarkLaw (@SerializedName("_id") var id:String = "",
                   var objType:String = "",
                   var pCode:String = "",
                   var number:String = "",
                   var highlights:List<HighlightInfo>? = null )
