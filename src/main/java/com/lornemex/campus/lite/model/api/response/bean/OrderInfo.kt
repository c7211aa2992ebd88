package com.lornemex.campus.lite.model.api.response.bean

/**時效與限制主資訊*/
class OrderInfo(
    var status: OrderStatus?,
    var program: OrderProgram?,
    var expiration: OrderExpiration?
)
