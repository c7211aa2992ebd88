/*
 * Prepares one list row from a Lesson and sends taps outward through two callbacks that the caller
 * supplies. The title, date and code texts are all computed once at construction. openDetail and
 * openFunctionList only package data and pass it on.
 */
package com.lornemex.campus.lite.main.reference

import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model.api.request.bean.ReferenceDetail
import com.lornemex.campus.lite.model2.Lesson
import com.lornemex.campus.lite.share.DateFormatUtil

class GjReferenceViewModel(
    private val gjReferenceEntity: Lesson,
    private val openGJDetailFragment: (ReferenceDetail) -> Unit,
    private val openReferenceFunctionList: (Lesson) -> Unit
) : ViewModel() {

    var displayTitle: String = gjReferenceEntity.title
        private set

    /**
     * The date text is read from videoUrl, with "yyyMMdd" passed as the input pattern and
     * "yyy.MM.dd" as the output pattern.
     */
    val dateText: String =
        DateFormatUtil().convertDateFormat(false, gjReferenceEntity.videoUrl, "yyyMMdd", "yyy.MM.dd")
    val referenceCode: String = gjReferenceEntity.summary

    init {
        if (!gjReferenceEntity.slug.isNullOrEmpty()) displayTitle += "・${gjReferenceEntity.slug}"
        // "（廢）" marks an abolished reference
        if (gjReferenceEntity.isCompleted) displayTitle += "（廢）"
        // The level prefix is applied last so that it leads the title. For level 3, title "A",
        // slug "B" and isCompleted true, the result is "3. A・B（廢）".
        displayTitle = "${gjReferenceEntity.level}. $displayTitle"
    }

    fun openDetail() {
        // The detail only takes the first 10 characters of the reference code
        val summary = if (gjReferenceEntity.summary.length > 10) gjReferenceEntity.summary.substring(0, 10) else gjReferenceEntity.summary
        // The detail receives the raw title, not displayTitle.
        openGJDetailFragment(
            ReferenceDetail(gjReferenceEntity.title, gjReferenceEntity.imageUrl.orEmpty(),
                gjReferenceEntity.description, gjReferenceEntity.videoUrl, summary)
        )
    }

    fun openFunctionList() = openReferenceFunctionList(gjReferenceEntity)
}
