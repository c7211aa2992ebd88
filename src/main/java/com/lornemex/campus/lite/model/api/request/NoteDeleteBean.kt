/*
 * All four fields are nullable with null defaults, and Gson writes topicId under the key topic_id.
 */
package com.lornemex.campus.lite.model.api.request

import com.google.gson.annotations.SerializedName

class NoteDeleteBean(
    var objType : String? = null,
    var pCode : String? = null,
    var number : String? = null,
    @SerializedName("topic_id")
    var topicId : String? = null
)
