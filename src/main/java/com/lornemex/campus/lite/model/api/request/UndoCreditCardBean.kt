package com.lornemex.campus.lite.model.api.request

import com.google.gson.annotations.SerializedName

/**
 * @param lastFour 银行卡末四位
 * @param expiryDate 到期日期
 */
class UndoCreditCardBean(
        @SerializedName("last_four") var lastFour: String,
        @SerializedName("expiry_date") var expiryDate: String
)
