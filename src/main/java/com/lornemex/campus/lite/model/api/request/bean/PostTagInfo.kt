/*
 * Tag with a title, where Gson maps postTagId to and from the JSON key "_id".
 */
package com.lornemex.campus.lite.model.api.request.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PostTagInfo( @SerializedName("_id") var postTagId:String, var title:String):Serializable {
    companion object {
        private const val serialVersionUID: Long = -6919461967497580385
    }
}
