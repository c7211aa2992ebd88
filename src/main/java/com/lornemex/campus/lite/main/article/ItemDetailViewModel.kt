/*
 * Each method here turns a user action on an article section into a call to one of the callback
 * properties. The callback receives the article's title and subtitle plus the section's formatted
 * order. Every lateinit property must be assigned before the matching method runs, or Kotlin
 * throws UninitializedPropertyAccessException. If the section has no article, nothing is called.
 */
package com.lornemex.campus.lite.main.article

import android.text.SpannableString
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.model2.Section

class ItemDetailViewModel: ViewModel() {

    lateinit var displayText: String

    lateinit var spannable: SpannableString

    lateinit var section: Section

    lateinit var openArticleAction: (title: String, subtitle: String, orderText: String) -> Unit

    lateinit var lawLinkAction: (title: String, orderText: String) -> Unit

    lateinit var copyAction: (title: String, subtitle: String, orderText: String) -> Unit

    lateinit var shareAction: (title: String, subtitle: String, orderText: String) -> Unit

    lateinit var interpretationAction: (title: String, orderText: String) -> Unit

    /**
     * Does nothing when articles is null or has no first article, because the apply block sits behind
     * a safe call.
     */
    fun openArticle() {
        val article = section.articles?.firstOrNull()

        article?.apply {
            openArticleAction(title, subtitle, section.heading)
        }
    }

    fun showLawLinks() {
        // Links are offered only when subsections is non-null and non-empty. A null list or an
        // empty list shows the toast instead of calling lawLinkAction.
        if (section.subsections?.isNotEmpty() == true) {
            val article = section.articles?.firstOrNull()

            article?.apply {
                lawLinkAction(title, section.heading)
            }
        } else {
            // If mainScreen is null, the safe call skips the toast and the user gets no feedback.
            MainApplication.instance.mainScreen?.showToast("沒有相關法條")
        }

    }

    fun copyArticle() {
        val article = section.articles?.firstOrNull()

        article?.apply {
            copyAction(title, subtitle, section.heading)
        }
    }

    fun shareArticle() {
        val article = section.articles?.firstOrNull()

        article?.apply {
            shareAction(title, subtitle, section.heading)
        }
    }

    fun showInterpretations() {
        // Works like showLawLinks, but the check is on lessons instead of subsections.
        if (section.lessons?.isNotEmpty() == true) {
            val article = section.articles?.firstOrNull()

            article?.apply {
                interpretationAction(title, section.heading)
            }
        } else {
            MainApplication.instance.mainScreen?.showToast("沒有相關實務見解")
        }
    }

}
