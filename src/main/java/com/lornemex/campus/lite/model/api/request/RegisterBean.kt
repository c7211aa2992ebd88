package com.lornemex.campus.lite.model.api.request

/**
 * @device 设备信息
 * @track_id 设备id
 * @verifyCode 验证码
 * @countryCode 国家代码
 * @phone 手机号
 * @username 用户名
 * @password 密码
 * @birthday 生日
 * @identity 身份
 * @gender 性别
 */
class RegisterBean(var device: DeviceInfoBean, var track_id: String, var verifyCode: String = "", var countryCode: String = "", var phone: String = "", var username: String = "", var password: String = "",
                   var birthday: String = "", var identity: Int = 0, var gender: Int = 0)
