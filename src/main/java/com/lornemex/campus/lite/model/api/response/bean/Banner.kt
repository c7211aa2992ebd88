/*
 * One banner from the JSON response; "_id" maps onto id through the backing field.
 */
package com.lornemex.campus.lite.model.api.response.bean

import com.google.gson.annotations.SerializedName

class Banner(
    @field:SerializedName("_id") var id: String?,
    var imageURL: String?,
    var link: String?
)
