/*
 * Wraps one tag response for display and reports a tap as a PostTagInfo built from the tag's id
 * and title.
 */
package com.lornemex.campus.lite.main.act.post.board

import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model.api.request.bean.PostTagInfo
import com.lornemex.campus.lite.model.api.response.BoardPostTagResponse

class BoardPostTagViewModel(
    val data: BoardPostTagResponse,
    private val selectedEvent: (PostTagInfo) -> Unit
) : ViewModel() {

    val title = data.title
    /**
     * Formats with the default locale; for example, a count of 12 gives "12 篇文章".
     */
    val postCountText = String.format(
        "%d 篇文章",
        data.postCount
    )

    fun selectTag() {
        selectedEvent(PostTagInfo(data.postTagId, data.title))
    }
}
