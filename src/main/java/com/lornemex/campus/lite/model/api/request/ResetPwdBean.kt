package com.lornemex.campus.lite.model.api.request

/**
 * @param countryCode 国家代码
 * @param phone 手机号
 * @param verifyCode 校验码
 * @param newPassword 新密码
 */
class ResetPwdBean(var countryCode: String = "", var phone: String = "", var verifyCode: String = "", var newPassword: String = "")
