package com.lornemex.campus.lite.model.api.response

import com.google.gson.annotations.SerializedName

/**
 * 修订处
 * @property _id String?
 * @property name String?
 * @property date String?
 * @property abolished Boolean?
 * @property pCode String?
 * @property count Int?
 * @constructor
 */
class RevisionResponse(
    @SerializedName("_id")
    var _id: String?,
    var name: String?,
    var date: String?,
    var abolished: Boolean?,
    var pCode: String?,
    var count: Int?
)
