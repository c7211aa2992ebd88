package com.lornemex.campus.lite.model.api.response.bean

/**目前狀態*/
class OrderStatus(
    var title: String,
    var content: String
)
