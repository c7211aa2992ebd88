/*
 * Request data pairing a product id with a receipt object, which Gson writes as receiptObj.
 */
package com.lornemex.campus.lite.model.api.request

import com.google.gson.annotations.SerializedName

class TransactionOrderCheckBean(
        var productID: String?,
        @SerializedName("receiptObj") var originalJson: Any?
)
