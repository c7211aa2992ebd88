/*
 * One informational entry with a tag, a title and an optional image, message and link.
 */
package com.lornemex.campus.lite.model.api.response.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * tag and title are non-null; the other fields may be missing.
 */
class InfoConfig(
    @SerializedName("_id") var id: String? = null,
    var tag: String,
    var title: String,
    var imageURL: String?,
    var msg: String?,
    var link:String?
) : Serializable {
    companion object {
        private const val serialVersionUID = -6919461967497580385L
    }
}
