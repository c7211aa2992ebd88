package com.lornemex.campus.lite.model.api.request

/**
 * @param name 用户名
 * @param email 邮箱
 * @param bio 个人简介
 */
class UserInfoBean(
    var name: String? = null,
    var email: String? = null,
    var bio: String? = null
)
