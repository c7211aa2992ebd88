/*
 * One bookmark folder as the folder list and folder add replies give it: "_id" maps onto id, with
 * the folder's name and the name of its icon.
 */
package com.lornemex.campus.lite.model.api.response

import com.google.gson.annotations.SerializedName

class FolderInfoResponse(
    @field:SerializedName("_id") var id: String,
    var name: String,
    var icon: String? = null
)
