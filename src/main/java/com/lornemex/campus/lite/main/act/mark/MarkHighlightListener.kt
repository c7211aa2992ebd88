/*
 * Callbacks a highlight view uses to save highlights for a content id, with the outcome reported
 * through onComplete, to open a Section, and to update one highlighted span by index.
 */
package com.lornemex.campus.lite.main.act.mark

import com.lornemex.campus.lite.main.act.customView.HighlightTextView
import com.lornemex.campus.lite.model.api.request.bean.HighlightInfo
import com.lornemex.campus.lite.model2.Section

interface MarkHighlightListener {
    fun saveHighlights(contentId: String, highlights: List<HighlightInfo>, onComplete: (Boolean) -> Unit)
    fun showItem(item: Section)
    fun updateHighlight(value: String, section: HighlightTextView, index: Int)
}
