/*
 * objType, pCode, number and topicId are all optional, and Gson serializes topicId as topic_id.
 */
package com.lornemex.campus.lite.model.api.request

import com.google.gson.annotations.SerializedName

class NoteDislikeBean(
    var objType : String? = null,
    var pCode : String? = null,
    var number : String? = null,
    @SerializedName("topic_id")
    var topicId : String? = null
)
