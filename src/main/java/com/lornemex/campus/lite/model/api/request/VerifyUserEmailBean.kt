package com.lornemex.campus.lite.model.api.request

/// 提交邮箱 验证码 验证邮箱绑定是否成功的Bean
/// @param email 用户绑定的邮箱
/// @param verifyCode  用户收到的验证码

 class VerifyUserEmailBean ( var email:String?,
                             var verifyCode:String? )
