/*
 * Wraps one Section for display in the reference list: the title, the spannable text and the
 * number are computed once at construction. Each open method forwards a user action to a callback
 * supplied by the creator, tagged with the section heading. Actions that need related data show a
 * toast instead when that data is null or empty.
 */
package com.lornemex.campus.lite.main.reference

import android.text.SpannableString
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.model2.Section
import com.lornemex.campus.lite.util.CommonUtils

class ReferenceArticleItem(
    val articleEntity: Section,
    private val openArticleFunctionListDialogFragment: (subtitle: String, articleNumber: String) -> Unit,
    private val openLegislativeReasonDialogFragment: (subTitle: String, articleNumber: String) -> Unit,
    private val openArRelateArticleFragment: (articleNumber: String) -> Unit,
    private val openRelateReferenceFragment: (articleNumber: String) -> Unit,
    private val navigationNoteFragment: (title: String, subtitle: String, articleNumber: String) -> Unit,
) : ViewModel() {

    val title: String
    private val number: String
    val spannableTitle: SpannableString

    init {
        // The heading fills the pattern; a non-empty code is then appended in full-width
        // parentheses, so heading 12 with code X gives the 12 title followed by a space and （X）.
        var articleTitle = String.format("第 %s 條", articleEntity.heading)
        number = articleEntity.heading
        spannableTitle = CommonUtils.buildArticleSpannable(articleEntity)

        if (!articleEntity.code.isNullOrEmpty()) {
            articleTitle = String.format("%s （%s）", articleTitle, articleEntity.code)
        }
        title = articleTitle
    }

    fun getOpenTitleNote() = navigationNoteFragment

    fun getOpenArticleFunctionList() = openArticleFunctionListDialogFragment

    fun getOpenLegislativeReason() = openLegislativeReasonDialogFragment

    /**
     * Uses the first entry of articles; a null list or a null first entry skips the callback.
     */
    fun openNavigationNote() {
        articleEntity.articles?.let { articles ->
            articles.firstOrNull()?.let { first ->
                navigationNoteFragment.invoke(first.title, first.subtitle, articleEntity.heading)
            }
        }
    }

    fun openRelateArticle() {
        val subSections = articleEntity.subsections
        // A null or empty subsection list shows a toast and skips the callback.
        if (subSections.isNullOrEmpty()) {
            MainApplication.mainScreen?.showToast("沒有相關法條")
        } else {
            openArRelateArticleFragment.invoke(articleEntity.heading)
        }
    }

    /**
     * Passes the first article's subtitle, not its title, together with the heading.
     */
    fun openArticleFunctionList() {
        articleEntity.articles?.let { articles ->
            articles.firstOrNull()?.let { first ->
                openArticleFunctionListDialogFragment.invoke(first.subtitle, articleEntity.heading)
            }
        }
    }

    fun openLegislativeReasonList() {
        articleEntity.articles?.let { articles ->
            articles.firstOrNull()?.let { first ->
                openLegislativeReasonDialogFragment.invoke(first.subtitle, articleEntity.heading)
            }
        }
    }

    fun openRelateReferenceList() {
        val references = articleEntity.lessons
        // A null or empty reference list shows a toast instead of opening the reference view.
        if (references.isNullOrEmpty()) {
            MainApplication.mainScreen?.showToast("沒有相關實務見解")
        } else {
            openRelateReferenceFragment(articleEntity.heading)
        }
    }
}
