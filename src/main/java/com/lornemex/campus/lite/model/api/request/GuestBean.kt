package com.lornemex.campus.lite.model.api.request

/**
 * 游客登录
 */
class GuestBean(
    var uuid: String,
    var platform: Int,
    var osVer: String,
    var deviceModel: String,
    var deviceToken: String,
    var fcmToken: String
)
