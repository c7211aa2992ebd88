package com.lornemex.campus.lite.model.api.response.bean

/**訂單項目*/
class OrderProgram(
    var title: String,
    var content: String
)
