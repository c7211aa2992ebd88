/*
 * Bundles a Section with its highlights, a styled SpannableString of its content and a Score
 * catalog; isSearchMode is the only field that can change after construction.
 */
package com.lornemex.campus.lite.model

import android.text.SpannableString
import com.lornemex.campus.lite.model.api.request.bean.HighlightInfo
import com.lornemex.campus.lite.model2.Score
import com.lornemex.campus.lite.model2.Section

class FavActArticleData(
        val article: Section? = null,
        val highlight: MutableList<HighlightInfo> = mutableListOf(),
        val content: SpannableString? = null,
        var isSearchMode: Boolean = false,
        val catalog: Score? = null
) {
}
