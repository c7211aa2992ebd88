/*
 * Bundles the user, text and info configuration objects of a guest response with an optional
 * track_id; every field is nullable, so each must be checked before use.
 */
package com.lornemex.campus.lite.model.api.response

import com.lornemex.campus.lite.model.api.response.bean.InfoConfig
import com.lornemex.campus.lite.model.api.response.bean.TextConfig
import com.lornemex.campus.lite.model.api.response.bean.UserConfig

class GuestResponse(
    var userConfig: UserConfig?,
    var textConfig: TextConfig?,
    var infoConfigs: List<InfoConfig>?,
    var track_id: String? = null
)
