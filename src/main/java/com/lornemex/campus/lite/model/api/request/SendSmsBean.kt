package com.lornemex.campus.lite.model.api.request

/**
 * @param countryCode 国家代码
 * @param phone 手机号
 */
class SendSmsBean(var countryCode: String = "", var phone: String = "", var uuid: String, var platform: Int)
