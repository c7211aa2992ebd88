/*
 * Prepares the display text for one act row and passes its two click actions to owner callbacks,
 * with either the title and subtitle or just the title.
 */
package com.lornemex.campus.lite.main.article

import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model2.Article
import com.lornemex.campus.lite.share.DateFormatUtil

class ActItemViewModel(
        actObject: Article,
        private val noticeChange: (String, String) -> Unit,
        private val viewAct: (String) -> Unit
) : ViewModel() {
    val actEntity = actObject

    val displayName: String
    val movedDateText: String

    init {
        // The suffix is added when isEnabled is true; otherwise the slug is shown as is.
        displayName = if (actEntity.isEnabled) {
            String.format("%s（廢）", actEntity.slug)
        } else {
            actEntity.slug
        }
        // A null or empty body shows the fixed placeholder instead of a converted date.
        val movedDate = if (actEntity.body.isNullOrEmpty()) {
            "無"
        } else {
            DateFormatUtil()
                .convertDateFormat(false, actEntity.body, "yyyMMdd", "yyy.MM.dd")
        }
        movedDateText = String.format("異動日期：%s", movedDate)
    }

    fun triggerOpenActFunctionList() {
        noticeChange(actEntity.title, actEntity.subtitle)
    }

    fun triggerShowFragment() {
        viewAct(actEntity.title)
    }
}
