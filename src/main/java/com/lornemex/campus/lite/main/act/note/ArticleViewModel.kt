/*
 * Presents one Section: it builds a display label and a title, and each open method either
 * forwards the article number to a callback supplied by the creator or shows a toast when the
 * section has no matching data.
 */
package com.lornemex.campus.lite.main.act.note

import android.text.SpannableString
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.model2.Section
import com.lornemex.campus.lite.util.CommonUtils

class ArticleViewModel(
    private val articleEntity: Section,
    val openArticleFunctionListDialogFragment: (label: String, subtitle: String) -> Unit,
    private val openLegislativeReasonDialogFragment: (label: String) -> Unit,
    private val openArRelateArticleFragment: (articleNo: String) -> Unit,
    private val openRelateReferenceDialogFragment: (articleNo: String) -> Unit
) : ViewModel() {

    private val articleNo = articleEntity.heading
    val displayLabel: SpannableString = CommonUtils.instance.buildArticleSpannable(articleEntity)
    /**
     * For example, articleNo "12" gives "第 12 條", and a non-empty code "X" then makes init turn it
     * into "第 12 條 （X）".
     */
    var title = String.format("第 %s 條", articleNo)
        private set

    init {
        if (!articleEntity.code.isNullOrEmpty()) {
            title = String.format("%s （%s）", title, articleEntity.code)
        }
    }

    /**
     * The check is on subsections, but the callback receives the article number, not the
     * subsections.
     */
    fun openRelatedArticle() {
        if (!articleEntity.subsections.isNullOrEmpty()) {
            openArRelateArticleFragment(articleEntity.heading)
        } else {
            MainApplication.instance.mainScreen?.showToast("沒有相關法條")
        }

    }

    /**
     * The first article's subtitle is passed as the label and the article number as the subtitle;
     * nothing happens when articles is null.
     */
    fun openFirstArticleFunction() {
        articleEntity.articles?.firstOrNull()?.let {
            openArticleFunctionListDialogFragment(it.subtitle, articleEntity.heading)
        }

    }

    /**
     * There is no emptiness check here, so this always opens.
     */
    fun openLegislativeReason() {
        openLegislativeReasonDialogFragment(articleEntity.heading)
    }

    fun openRelatedReference() {
        if (!articleEntity.lessons.isNullOrEmpty()) {
            openRelateReferenceDialogFragment(articleEntity.heading)
        } else {
            MainApplication.instance.mainScreen?.showToast("沒有相關實務見解")
        }
    }

}
