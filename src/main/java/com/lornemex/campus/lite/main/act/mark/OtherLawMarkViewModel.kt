/*
 * Holds row state for another kind of bookmarked law reference held in a Lesson, with the same
 * selection-gated clicks as the other reference rows. Unlike the court row, the slug is joined
 * before the completed check, so the （廢） suffix always ends the title.
 */
package com.lornemex.campus.lite.main.act.mark

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.share.DateFormatUtil
import com.lornemex.campus.lite.model.api.request.bean.BookMarkLaw
import com.lornemex.campus.lite.model2.Lesson

class OtherLawMarkViewModel(
    private val initialSelected: Boolean,
    val bookMarkLaw: BookMarkLaw,
    private val gjReferenceEntity: Lesson,
    private val openReferenceDetailFragment: (keyword: String) -> Unit,
    private val removeDataFromFolder: () -> Unit,
) : ViewModel() {
    val selected = MutableLiveData(initialSelected)
    var title: String = gjReferenceEntity.title
    val date: String
    val number: String

    init {
        date = DateFormatUtil().convertDateFormat(
            false,
            gjReferenceEntity.videoUrl, "yyyMMdd", "yyy.MM.dd"
        )

        number = gjReferenceEntity.summary

        // The slug is joined with ・ only when it is non-empty, so T and S give T・S.
        if (!gjReferenceEntity.slug.isNullOrEmpty())
            title = String.format("%s・%s", gjReferenceEntity.title, gjReferenceEntity.slug)

        // This runs after the slug join, so a completed entry with slug S reads T・S（廢）.
        if (gjReferenceEntity.isCompleted)
            title = String.format("%s（廢）", title)
    }

    fun setSelected(value: Boolean) {
        selected.value = value
    }

    fun onReferenceClick() {
        // A null selected value blocks the click, because only false passes.
        if (selected.value == false) {
            // The keyword passed on is at most 10 characters long
            val keyword = if (gjReferenceEntity.summary.length > 10) {
                gjReferenceEntity.summary.substring(0, 10)
            } else {
                gjReferenceEntity.summary
            }
            openReferenceDetailFragment.invoke(keyword)
        }
    }

    fun onBookmarkClick() {
        // Sends the raw Lesson title, without slug or suffix.
        if (selected.value == false)
            MainApplication.mainScreen?.showReferenceFunctionList(
                gjReferenceEntity.imageUrl ?: "",
                gjReferenceEntity.description,
                gjReferenceEntity.title
            )
    }

    fun onRemoveClick() {
        removeDataFromFolder.invoke()
    }
}
