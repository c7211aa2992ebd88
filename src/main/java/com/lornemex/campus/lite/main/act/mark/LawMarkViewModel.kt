/*
 * Presents one bookmarked law reference, held in a Lesson, as a list row. Init derives the title,
 * formatted date and number once. The click handlers use the summary and other Lesson fields to
 * open the reference detail or to send a comment through mainScreen, and every click except
 * removal acts only while selected holds false.
 */
package com.lornemex.campus.lite.main.act.mark

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.share.DateFormatUtil
import com.lornemex.campus.lite.model.api.request.bean.BookMarkLaw
import com.lornemex.campus.lite.model2.Lesson

class LawMarkViewModel(
    private val initialSelected: Boolean,
    val bookMarkLaw: BookMarkLaw,
    private val arReferenceEntity: Lesson,
    private val openReferenceDetailFragment: (keyword: String) -> Unit,
    private val removeDataFromFolder: () -> Unit,
) : ViewModel() {
    val selected = MutableLiveData(initialSelected)
    val title: String
    val date: String
    val number : String

    init {
        // Completed entries get （廢） after the title, so T becomes T（廢）.
        title = arReferenceEntity.run {
            if (isCompleted) String.format("%s（廢）", title)
            else title
        }

        // The date comes from videoUrl, reformatted from yyyMMdd to yyy.MM.dd.
        date = DateFormatUtil().convertDateFormat(
            false,
            arReferenceEntity.videoUrl, "yyyMMdd", "yyy.MM.dd"
        )

        number = arReferenceEntity.summary
    }

    fun setSelected(value: Boolean) {
        selected.value = value
    }

    fun onReferenceClick() {
        if (selected.value == false) {
            // The keyword passed on is at most 10 characters long
            val keyword = if (arReferenceEntity.summary.length > 10) {
                arReferenceEntity.summary.substring(0, 10)
            } else {
                arReferenceEntity.summary
            }
            openReferenceDetailFragment.invoke(keyword)
        }
    }

    fun onBookmarkClick() {
        if (selected.value == false)
            // Passes the raw Lesson title, not the decorated title shown in the row.
            MainApplication.mainScreen?.showReferenceFunctionList(
                arReferenceEntity.imageUrl ?: "",
                arReferenceEntity.description,
                arReferenceEntity.title
            )
    }

    fun onRemoveClick() {
        removeDataFromFolder.invoke()
    }
}
