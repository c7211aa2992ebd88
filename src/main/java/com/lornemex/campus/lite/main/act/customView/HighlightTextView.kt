/*
 * Makes chosen occurrences of words in the view's SpannableString text clickable, reporting the
 * highlight's position in highlightList to highlightTextViewCallBack. setHighlights replaces the
 * list and calls applyHighlights. That method clears earlier ActionClickSpans and adds one per
 * highlight at the occurrence it names. It keeps existing ArticleLinkSpans by taking them off and
 * putting them back afterward. Text that is not a SpannableString is left untouched.
 */
package com.lornemex.campus.lite.main.act.customView

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.lornemex.campus.lite.main.act.customView.listener.IndexChangeListener
import com.lornemex.campus.lite.model.api.request.bean.HighlightInfo

class HighlightTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    val highlightList: MutableList<HighlightInfo> = ArrayList()

    fun setHighlights(newList: List<HighlightInfo>) {
        highlightList.clear()
        highlightList.addAll(newList)
        applyHighlights()
    }

    var highlightTextViewCallBack: IndexChangeListener? = null

    fun applyHighlights() {
        if (text is SpannableString) {
            val span = text as SpannableString
            // These link spans are captured before removal so they can be attached again, with
            // exclusive flags, once the highlight spans are in place.
            val linkClickSpans = span.getSpans(0, span.length, ArticleLinkSpan::class.java)
            val actionClickSpans = span.getSpans(0, span.length, ActionClickSpan::class.java)
            actionClickSpans?.forEach {
                span.removeSpan(it)
            }
            val articleLinkSpan = span.getSpans(0, span.length, ArticleLinkSpan::class.java)
            articleLinkSpan?.forEach {
                span.removeSpan(it)
            }
            highlightList.forEachIndexed { index, article ->
                val findIndex = article.index ?: 0
                val findWord = article.word ?: ""
                val textContent = text
                var cloneTextContent = textContent
                var getListIndex = findIndex
                // An index of 0, or a missing one, adds no span, because occurrences are counted
                // from 1.
                if (getListIndex==0){
                    //end of if
                }else{
                    var itemFindIndex = 0
                    while (cloneTextContent.contains(findWord)) {
                        itemFindIndex += 1
                        val currentWordIndex = cloneTextContent.indexOf(findWord)
                        if (itemFindIndex == findIndex) {
                            val textContentLength = text.length
                            // Offsets are found from the unread remainder. In "to be or to be"
                            // (length 14), with word "be" and index 2, the remainder after the
                            // match is empty, so end is 14 and start is 12.
                            val end =
                                    textContentLength - cloneTextContent.subSequence(
                                            currentWordIndex + findWord.length,
                                            cloneTextContent.length
                                    ).toString().length
                            val start = end - findWord.length
                            span.setSpan(
                                    ActionClickSpan { highlightTextViewCallBack?.onIndexChanged(index) },
                                    start,
                                    end,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            break
                        }
                        // Drops the text up to the end of this occurrence, so overlapping
                        // occurrences are not counted.
                        cloneTextContent = cloneTextContent.subSequence(
                                currentWordIndex + findWord.length,
                                cloneTextContent.length
                        ).toString()
                    }
                    //end of while loop
                }
            }
            linkClickSpans?.forEach {
                span.setSpan(it, it.startOffset, it.endOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        //end of if span
    }
}
