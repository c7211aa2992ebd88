/*
 * Serializable registration fields, all mutable with empty or null defaults, so the object can be
 * built blank and filled in later.
 */
package com.lornemex.campus.lite.model

import com.google.gson.annotations.SerializedName
import com.lornemex.campus.lite.model.api.request.DeviceInfoBean
import java.io.Serializable

/**
 * identity and gender start at -1 rather than zero; Gson reads and writes trackId under the JSON
 * key track_id.
 */
class RegisterData(
        var device: DeviceInfoBean? = null,
        @field:SerializedName("track_id")
        var trackId: String = "",
        var countryCode: String = "",
        var phone: String = "",
        var verifyCode: String = "",
        var userName: String = "",
        var password: String = "",
        var birthday: String = "",
        var identity: Int = -1,
        var gender: Int = -1
) : Serializable{
    companion object {
        private const val serialVersionUID = -6919461967497580385L
    }
}
