/*
 * Adds nullable content to objType, pCode, number and topicId, which all default to null, and Gson
 * serializes topicId as topic_id.
 */
package com.lornemex.campus.lite.model.api.request

import com.google.gson.annotations.SerializedName

class NoteEditBean(
    var objType : String? = null,
    var pCode : String? = null,
    var number : String? = null,
    var content : String? = null,
    @SerializedName("topic_id")
    var topicId : String? = null
)
