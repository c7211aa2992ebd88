/*
 * Wraps one Lesson as a precedent row. The title and the decision date are built once, at
 * construction, so the getters only return stored strings. Clicks go out through the two callbacks
 * given by the creator: the detail callback gets a ReferenceDetail made from the entry, and the
 * list callback gets the Lesson itself.
 */
package com.lornemex.campus.lite.main.reference

import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model.api.request.bean.ReferenceDetail
import com.lornemex.campus.lite.model2.Lesson
import com.lornemex.campus.lite.share.DateFormatUtil

class PrecedentReferenceViewModel(
    private val referenceEntity: Lesson,
    private val detailCallback: (ReferenceDetail) -> Unit,
    private val listCallback: (Lesson) -> Unit
) : ViewModel() {

    val sourceId: String = referenceEntity.summary
    private val decisionDate: String

    private var title: String

    init {
        // For example, lesson2Id 3 and title X give "3. X".
        title = "${referenceEntity.level}. ${referenceEntity.title}"

        // videoUrl is read with the pattern yyyMMdd and written back with yyy.MM.dd.
        decisionDate = DateFormatUtil().convertDateFormat(false,
            referenceEntity.videoUrl,"yyyMMdd", "yyy.MM.dd"
        )

        // Abolished entries get a marker appended to the title
        if(referenceEntity.isCompleted) {
            title = "$title（廢）"
        }
    }

    fun getDate(): String {
        return decisionDate
    }

    fun getTitle(): String {
        return title
    }

    fun onDetailClick() {
        // Only the first 10 characters are passed on
        var remark: String = referenceEntity.summary
        // A 12-character isbn keeps its first 10 characters; one of 10 or fewer passes unchanged.
        if(referenceEntity.summary.count() > 10) {
            remark = referenceEntity.summary.substring(0, 10)
        }

        val referenceDetail = ReferenceDetail(
            referenceEntity.title,
            referenceEntity.imageUrl.orEmpty(),
            referenceEntity.description,
            referenceEntity.videoUrl,
            remark
        )

        detailCallback(referenceDetail)
    }

    fun onListClick() {
        listCallback(referenceEntity)
    }
}
