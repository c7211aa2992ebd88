/*
 * Row model for one Section: it builds the display title and styled text, and holds the expanded
 * state. Each action forwards to a callback passed in by the list owner, usually with the first
 * article's subtitle and the section heading. Related actions show a toast instead when there is
 * nothing to open.
 */
package com.lornemex.campus.lite.main.article

import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.model2.Section
import com.lornemex.campus.lite.util.CommonUtils

class ArticleItemViewModel(
	private val articleEntity: Section,
	private val isHighlighted: Boolean,
	val openArticleFunctionListDialogFragment: (String, String) -> Unit,
	val openLegislativeReasonDialogFragment: (String, String) -> Unit,
	private val openArRelateArticleFragment: (String) -> Unit,
	private val openRelateReferenceDialogFragment: (String) -> Unit,
	val navigationNoteFragment: (String, String) -> Unit,
	private val scrollItemPosition: (ViewModel) -> Unit
): ViewModel() {

	/**
	 * A highlighted row starts expanded.
	 */
	val expandedState = MutableLiveData<Boolean>(isHighlighted)

	/**
	 * Heading "12" gives "第 12 條"; with code "A" the init block makes it "第 12 條 （A）".
	 */
	var title: String = "第 ${articleEntity.heading} 條"
		private set
	val articleNumber: String = articleEntity.heading
	val spannableTitle: SpannableString = CommonUtils.buildArticleSpannable(articleEntity)

	init {
		// Append the code to the title when there is one.
		if (!articleEntity.code.isNullOrEmpty()) {
			title = "$title （${articleEntity.code}）"
		}
	}

	fun openNavigationNote() {
		// A null or empty articles list makes this a no-op; only the first article's subtitle is used.
		val article = articleEntity.articles?.firstOrNull() ?: return
		navigationNoteFragment(article.subtitle, articleEntity.heading)

	}

	fun openRelatedArticles() {
		// A null or empty list shows a toast, and the callback is not called.
		if (articleEntity.subsections.isNullOrEmpty()) {
			MainApplication.instance.mainScreen?.showToast("沒有相關法條")
			return
		}

		openArRelateArticleFragment(articleEntity.heading)
	}

	fun openArticleFunctionList() {
		val article = articleEntity.articles?.firstOrNull() ?: return
		openArticleFunctionListDialogFragment(article.subtitle, articleEntity.heading)
	}

	fun openLegislativeReason() {
		val article = articleEntity.articles?.firstOrNull() ?: return
		openLegislativeReasonDialogFragment(article.subtitle, articleEntity.heading)
	}

	fun openRelatedReference() {
		if (articleEntity.lessons.isNullOrEmpty()) {
			MainApplication.instance.mainScreen?.showToast("沒有相關實務見解")
			return
		}

		openRelateReferenceDialogFragment(articleEntity.heading)
	}

	fun scrollToPosition() {
		// Passes itself so the receiver can find this row's position.
		scrollItemPosition(this)
	}
}
