/*
 * Holds row state for a court reference stored in a Lesson, in the same shape as the other
 * reference rows. Init builds the title, date and number, and the clicks open the detail by a
 * summary keyword, send a comment, or remove the entry. Here the slug joins the title after the
 * completed suffix is applied.
 */
package com.lornemex.campus.lite.main.act.mark

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.share.DateFormatUtil
import com.lornemex.campus.lite.model.api.request.bean.BookMarkLaw
import com.lornemex.campus.lite.model2.Lesson

class CourtMarkViewModel(
    private val initialSelected: Boolean,
    val bookMarkLaw: BookMarkLaw,
    private val courtReferenceEntity: Lesson,
    private val openReferenceDetailFragment: (keyword: String) -> Unit,
    private val removeDataFromFolder: () -> Unit,
) : ViewModel() {
    val selected = MutableLiveData(initialSelected)
    var title: String
    val date: String
    val number : String

    init {
        // Order matters here: the （廢） suffix is added first and the slug after it, so a completed
        // title T with slug S gives T（廢）．S.
        title = courtReferenceEntity.run {
            if (isCompleted) String.format("%s（廢）", title)
            else title
        }

        date = DateFormatUtil().convertDateFormat(
            false,
            courtReferenceEntity.videoUrl, "yyyMMdd", "yyy.MM.dd"
        )

        number = courtReferenceEntity.summary

        // A null or empty slug leaves the title unchanged.
        if(!courtReferenceEntity.slug.isNullOrEmpty())
            title = String.format("%s．%s",title,courtReferenceEntity.slug)
    }

    fun setSelected(value: Boolean) {
        selected.value = value
    }

    fun onReferenceClick() {
        if (selected.value == false) {
            // The keyword passed on is at most 10 characters long
            val keyword = if (courtReferenceEntity.summary.length > 10) {
                courtReferenceEntity.summary.substring(0, 10)
            } else {
                courtReferenceEntity.summary
            }
            openReferenceDetailFragment.invoke(keyword)
        }
    }

    fun onBookmarkClick() {
        if (selected.value == false)
            // Sends the raw Lesson title, without the suffix or slug.
            MainApplication.mainScreen?.showReferenceFunctionList(
                courtReferenceEntity.imageUrl ?: "",
                courtReferenceEntity.description,
                courtReferenceEntity.title
            )
    }

    fun onRemoveClick() {
        removeDataFromFolder.invoke()
    }
}
