/*
 * User note as received: id, pCode, object type, number, text, vote counts, author and creation
 * time.
 */
package com.lornemex.campus.lite.model.api.response.bean

import com.google.gson.annotations.SerializedName

class UserNoteContent(
    @SerializedName("_id")
    var id: String?,
    var pCode: String?,
    var objType: String?,
    var number: String?,
    var content: String?,
    var likeCount: Int?,
    var dislikeCount: Int?,
    var username: String?,
    var createdAt: String?,
)
