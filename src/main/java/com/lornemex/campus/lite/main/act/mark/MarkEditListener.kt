/*
 * Callbacks that toggle edit mode and that save or update highlights, each carrying the content id
 * and the text value being edited.
 */
package com.lornemex.campus.lite.main.act.mark

import com.lornemex.campus.lite.main.act.customView.HighlightTextView
import com.lornemex.campus.lite.model.api.request.bean.HighlightInfo

interface MarkEditListener {
    fun setEditMode(isEdit:Boolean)
    fun saveHighlights(contentId: String,value: String, highlights: List<HighlightInfo>, onComplete: (Boolean) -> Unit)
    fun updateHighlight(contentId: String,value: String, section: HighlightTextView, index: Int)
}
