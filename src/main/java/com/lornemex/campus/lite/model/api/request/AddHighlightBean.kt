/*
 * Carries a folder id, content id and temp key, plus optional highlight and act-highlight lists;
 * Gson writes the two ids as folder_id and content_id.
 */
package com.lornemex.campus.lite.model.api.request

import com.lornemex.campus.lite.model.api.request.bean.ActHighlightInfo
import com.lornemex.campus.lite.model.api.request.bean.HighlightInfo
import com.google.gson.annotations.SerializedName

class AddHighlightBean (
    @SerializedName("folder_id")
    var folderId: String,
    @SerializedName("content_id")
    var contentId: String,
    var tempKey: String,
    var highlights: List<HighlightInfo>?=null,
    var actHighlights:List<ActHighlightInfo>?=null,
){
}
