/*
 * Declares the events a bookmark list reports to its host: related, title and highlight taps,
 * deletion by id, speech playback, and detail opening.
 */
package com.lornemex.campus.lite.main.act.mark

import com.lornemex.campus.lite.main.act.customView.FavReferenceHighlightTextView
import com.lornemex.campus.lite.model.SpeechDataListInfo
import com.lornemex.campus.lite.model.api.response.bean.ReferenceRelateActData

interface BookMarkCallback {
    fun onRelatedClick(relateActData: ReferenceRelateActData)

    fun onTitleClick(bookMarkId: String)
    /**
     * The implementer receives notifyParent and calls it back with a boolean.
     */
    fun onConfirm(notifyParent: (isOpenCamera: Boolean) -> Unit)
    fun onDelete(bookMarkId: String)
    fun onSpeechPlay(speechInfo: SpeechDataListInfo)
    fun onDetailOpen(title: String, attachImgUrl: String, attachContent: String)
    fun onHighlightClick(view: FavReferenceHighlightTextView, position: Int)
}
