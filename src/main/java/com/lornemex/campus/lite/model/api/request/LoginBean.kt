package com.lornemex.campus.lite.model.api.request

/**
 * 登录
 */
class LoginBean(
    var device: DeviceInfoBean,
    var countryCode: String = "",
    var phone: String = "",
    var password: String = ""

)
