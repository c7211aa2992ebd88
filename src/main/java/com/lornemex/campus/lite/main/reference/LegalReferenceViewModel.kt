/*
 * Prepares one regulation row from a Lesson and passes taps to callbacks that the caller supplies.
 * The texts are fixed at construction, and the open methods only forward data.
 */
package com.lornemex.campus.lite.main.reference

import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model.api.request.bean.ReferenceDetail
import com.lornemex.campus.lite.model2.Lesson
import com.lornemex.campus.lite.share.DateFormatUtil

class LegalReferenceViewModel(
    private val legalReferenceEntity: Lesson,
    private val openLFDetailFragment: (ReferenceDetail) -> Unit,
    private val openReferenceFunctionList: (Lesson) -> Unit
) : ViewModel() {

    var displayTitle: String = legalReferenceEntity.title
        private set

    /**
     * Like the other row models, this passes videoUrl with input pattern "yyyMMdd" and output
     * pattern "yyy.MM.dd".
     */
    val dateText: String =
        DateFormatUtil().convertDateFormat(false, legalReferenceEntity.videoUrl, "yyyMMdd", "yyy.MM.dd")
    val referenceCode: String = legalReferenceEntity.summary

    init {
        // "（廢）" marks an abolished reference
        if (legalReferenceEntity.isCompleted)
            // Rebuilt from the raw title instead of appended. This gives the same result because
            // no slug step runs before it.
            displayTitle = "${legalReferenceEntity.title}（廢）"
        // The level goes first, so level 2, title "X" and isCompleted true give "2. X（廢）".
        displayTitle = "${legalReferenceEntity.level}. $displayTitle"
    }

    fun openDetail() {
        // The detail only takes the first 10 characters of the reference code
        val summary = if (legalReferenceEntity.summary.length > 10) legalReferenceEntity.summary.substring(0, 10) else legalReferenceEntity.summary
        openLFDetailFragment(
            ReferenceDetail(
                legalReferenceEntity.title,
                legalReferenceEntity.imageUrl.orEmpty(),
                legalReferenceEntity.description,
                legalReferenceEntity.videoUrl,
                summary
            )
        )
    }
    fun openFunctionList() = openReferenceFunctionList(legalReferenceEntity)
}
