/*
 * Holds one page of note topics plus the total page count.
 */
package com.lornemex.campus.lite.model.api.response

import com.lornemex.campus.lite.model.api.response.bean.UserNoteContent

class UserNoteResponse(
    var topics: List<UserNoteContent>?,
    var totalPage: Int?
)
