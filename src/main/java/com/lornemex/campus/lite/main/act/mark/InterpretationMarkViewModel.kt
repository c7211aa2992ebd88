/*
 * Holds row state for a bookmarked interpretation entry held in a Lesson. The Lesson title serves
 * as the number inside the 釋字第 … 號 label, and ArticleFormatter converts the newlines in the
 * summary for display. The clicks follow the same selection-gated pattern as the other reference
 * rows and build the keyword from the unconverted summary.
 */
package com.lornemex.campus.lite.main.act.mark

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.share.ArticleFormatter
import com.lornemex.campus.lite.share.DateFormatUtil
import com.lornemex.campus.lite.model.api.request.bean.BookMarkLaw
import com.lornemex.campus.lite.model2.Lesson

class InterpretationMarkViewModel(
    private val initialSelected: Boolean,
    val bookMarkLaw: BookMarkLaw,
    private val favJyiReferenceEntity: Lesson,
    private val openReferenceDetailFragment: (keyword: String) -> Unit,
    private val removeDataFromFolder: () -> Unit,
) : ViewModel() {
    val selected = MutableLiveData(initialSelected)
    private val sourceName: String = favJyiReferenceEntity.title
    /**
     * A Lesson title of 123 starts the label as 釋字第 123 號.
     */
    var title: String = "釋字第 ${favJyiReferenceEntity.title} 號"
    val date: String
    val number: String

    init {
        date = DateFormatUtil().convertDateFormat(
            false,
            favJyiReferenceEntity.videoUrl, "yyyMMdd", "yyy.MM.dd"
        )

        number = ArticleFormatter().convertNewlines(favJyiReferenceEntity.summary)

        // Any non-null slug is appended after a spaced bullet, and （廢） comes last, giving 釋字第 123
        // 號 • S（廢）.
        favJyiReferenceEntity.slug?.let {
            title += " • " + it
        }
        if (favJyiReferenceEntity.isCompleted)
            title = String.format("%s（廢）", title)
    }

    fun setSelected(value: Boolean) {
        selected.value = value
    }

    fun onReferenceClick() {
        if (selected.value == false) {
            // The keyword passed on is at most 10 characters long
            val keyword = if (favJyiReferenceEntity.summary.length > 10) {
                favJyiReferenceEntity.summary.substring(0, 10)
            } else {
                favJyiReferenceEntity.summary
            }
            openReferenceDetailFragment.invoke(keyword)
        }
    }

    fun onBookmarkClick() {
        if (selected.value == false)
            MainApplication.mainScreen?.showReferenceFunctionList(
                favJyiReferenceEntity.imageUrl ?: "",
                favJyiReferenceEntity.description,
                favJyiReferenceEntity.title
            )
    }

    fun onRemoveClick() {
        removeDataFromFolder.invoke()
    }
}
