/*
 * Describes a payment card's issuer, level, country, expiry and last four digits as sent in JSON,
 * and can pass through Java serialization.
 */
package com.lornemex.campus.lite.model.api.response.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * SerializedName maps the snake_case JSON keys to camelCase fields; funding and type come as
 * numbers, not text.
 */
class CardInfo(
    var issuer: String?,
    var funding: Int?,
    var type: Int?,
    var level: String?,
    var country: String?,
    @SerializedName("last_four") var lastFour: String?,
    @SerializedName("issuer_zh_tw") var issuerZhTw: String?,
    @SerializedName("bank_id") var bankId: String?,
    @SerializedName("country_code") var countryCode: String?,
    @SerializedName("expiry_date") var expiryDate: String?
) : Serializable {
    companion object {
        private const val serialVersionUID = -6919461967497580385L
    }
}
