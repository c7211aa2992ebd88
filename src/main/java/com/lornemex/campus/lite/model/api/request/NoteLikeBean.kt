/*
 * Each field defaults to null and may be omitted, and the annotation renames topicId to topic_id
 * for Gson.
 */
package com.lornemex.campus.lite.model.api.request

import com.google.gson.annotations.SerializedName

class NoteLikeBean(
    var objType : String? = null,
    var pCode : String? = null,
    var number : String? = null,
    @SerializedName("topic_id")
    var topicId : String? = null
)
