package com.lornemex.campus.lite.model.api.response.bean

/**限制期間*/
class OrderExpiration(
    var title: String,
    var content: String,
    var showBtn: Boolean
)
