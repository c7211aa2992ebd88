package com.lornemex.campus.lite.model.api.request.bean

import com.google.gson.annotations.SerializedName

/// / 书签 -> memo
class BookMarkMemo( @SerializedName("_id") var id:String = "",
                    var content:String = "",
                    var highlight:MutableList<String> = ArrayList()
)
