/*
 * Prepares one interpretation row from a Lesson and passes taps to callbacks that the caller
 * supplies. Every text is fixed at construction, and the two open methods only forward data.
 */
package com.lornemex.campus.lite.main.reference

import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.model.api.request.bean.ReferenceDetail
import com.lornemex.campus.lite.model2.Lesson
import com.lornemex.campus.lite.share.ArticleFormatter
import com.lornemex.campus.lite.share.DateFormatUtil

class JyiReferenceViewModel(
    private val jyiReferenceEntity: Lesson,
    private val openReferenceDetailFragment: (ReferenceDetail) -> Unit,
    private val openReferenceFunctionList: (Lesson) -> Unit
) : ViewModel() {

    val title: String = jyiReferenceEntity.title

    /**
     * Built around title, so title "748" starts as "釋字第 748 號".
     */
    var displayTitle: String = "釋字第 ${jyiReferenceEntity.title} 號"
        private set

    val dateText: String =
        DateFormatUtil().convertDateFormat(false, jyiReferenceEntity.videoUrl, "yyyMMdd", "yyy.MM.dd")

    /**
     * The code text here goes through ArticleFormatter().convertNewlines, while openDetail still
     * sends the raw summary.
     */
    val referenceCode: String = ArticleFormatter().convertNewlines(jyiReferenceEntity.summary)

    init {
        // Any non-null slug is appended after " • ", and there is no level prefix. For title
        // "748", slug "B" and isCompleted true, the result is "釋字第 748 號 • B（廢）".
        if (jyiReferenceEntity.slug != null) displayTitle += " • ${jyiReferenceEntity.slug}"
        // "（廢）" marks an abolished reference
        if (jyiReferenceEntity.isCompleted) displayTitle += "（廢）"
    }

    fun openDetail() {
        // The detail only takes the first 10 characters of the reference code
        val summary = if (jyiReferenceEntity.summary.length > 10) jyiReferenceEntity.summary.substring(0, 10) else jyiReferenceEntity.summary
        openReferenceDetailFragment(
            ReferenceDetail(
                jyiReferenceEntity.title,
                jyiReferenceEntity.imageUrl.orEmpty(),
                jyiReferenceEntity.description,
                jyiReferenceEntity.videoUrl,
                summary
            )
        )
    }
    fun openFunctionList() = openReferenceFunctionList(jyiReferenceEntity)
}
