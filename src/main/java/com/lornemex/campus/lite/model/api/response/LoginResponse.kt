package com.lornemex.campus.lite.model.api.response

import com.lornemex.campus.lite.model.api.response.bean.InfoConfig
import com.lornemex.campus.lite.model.api.response.bean.TextConfig
import com.lornemex.campus.lite.model.api.response.bean.UserConfig
import com.lornemex.campus.lite.model.api.response.bean.UserProfile

/**
 * 登录返回
 * @property userConfig UserConfig?
 * @property infoConfigs List<InfoConfig?>?
 * @property track_id String?
 * @property user_id String?
 * @constructor
 */
class LoginResponse(val token: String?,
                    val profile: UserProfile?,
                    var userConfig: UserConfig?,
                    var textConfig: TextConfig?,
                    var infoConfigs: List<InfoConfig?>?,
                    var track_id:String? = "",
                    var user_id:String? = ""
)
