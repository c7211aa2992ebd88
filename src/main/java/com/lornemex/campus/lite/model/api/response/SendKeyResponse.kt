package com.lornemex.campus.lite.model.api.response

import com.lornemex.campus.lite.model.api.response.bean.CardInfo
import com.lornemex.campus.lite.model.api.response.bean.OrderInfo

/**
 * 校验密钥
 * @property userType Int?
 * @property cardInfo CardInfo?
 * @constructor
 */
class SendKeyResponse(
    var userType:Int?,
    var cardInfo:CardInfo?,
    var orderInfo:OrderInfo?
)
