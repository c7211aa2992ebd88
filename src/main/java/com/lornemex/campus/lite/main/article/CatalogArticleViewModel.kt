/*
 * Turns one Section into the display data of a list row and routes that row's four actions. The
 * title texts are fixed once in init from heading and code. Each action method checks that the
 * section has the related data it needs, then either calls a callback supplied by the creating
 * fragment or shows a toast through MainApplication.mainScreen.
 */
package com.lornemex.campus.lite.main.article

import android.text.SpannableString
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.model2.Section
import com.lornemex.campus.lite.util.CommonUtils

class CatalogArticleViewModel(
    private val articleEntity: Section,
    val openArticleFunctionListDialogFragment: (String, String) -> Unit,
    val openLegislativeReasonDialogFragment: (String, String) -> Unit,
    private val openArRelateArticleFragment: (String) -> Unit,
    private val openRelateReferenceDialogFragment: (String) -> Unit
) : ViewModel() {
    val spannedTitle: SpannableString
    val articleNumber: String
    var title: String
        private set

    init {
        val util = CommonUtils
        spannedTitle = util.buildArticleSpannable(articleEntity)
        articleNumber = articleEntity.heading
        // Example: heading "12" gives "第 12 條", and a non-empty code C then makes it "第 12 條 （C）".
        title = String.format("第 %s 條", articleEntity.heading)
        val originLawCode = articleEntity.code
        // A null or empty code leaves the title as the article number alone.
        if (!originLawCode.isNullOrEmpty()) {
            val code = articleEntity.code
            title = String.format("%s （%s）", title, code)
        }
    }

    fun openRelatedArticles() {
        val subsections = articleEntity.subsections
        // Only the heading is handed on; a null or empty subsections list shows a toast instead.
        if (subsections.isNullOrEmpty().not()) {
            val articleHeader = articleEntity.heading
            openArRelateArticleFragment(articleHeader)
        } else {
            MainApplication.mainScreen?.showToast("沒有相關法條")
        }
    }

    fun openArticleFunctionList() {
        val articles = articleEntity.articles
        // Uses the first entry's subtitle as the first callback argument; null articles or a null
        // subtitle return without any feedback.
        val fileCode = articles?.firstOrNull()?.subtitle ?: return
        val articleHeader = articleEntity.heading
        openArticleFunctionListDialogFragment(fileCode, articleHeader)
    }

    fun openLegislativeReason() {
        val articles = articleEntity.articles
        // Same lookup as openArticleFunctionList, passing subtitle and heading to the
        // legislative-reason callback.
        val fileCode = articles?.firstOrNull()?.subtitle ?: return
        val articleHeader = articleEntity.heading
        openLegislativeReasonDialogFragment(fileCode, articleHeader)
    }

    fun openRelatedReferences() {
        val lessons = articleEntity.lessons
        // Requires at least one lesson; otherwise a toast is shown and no callback runs.
        if (lessons.isNullOrEmpty().not()) {
            val articleHeader = articleEntity.heading
            openRelateReferenceDialogFragment(articleHeader)
        } else {
            MainApplication.mainScreen?.showToast("沒有相關實務見解")
        }
    }

}
