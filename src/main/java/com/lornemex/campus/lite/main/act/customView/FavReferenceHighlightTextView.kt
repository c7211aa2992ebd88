/*
 * Shows one entry of a list of sentences and makes chosen occurrences of words in it clickable.
 * showContent must run first, since applyHighlights reads contentList. setHighlights then replaces
 * the highlight list and rebuilds the spans. Each highlight names a word and a 1-based occurrence
 * counted across all sentences in list order. A click reports the highlight's position in the list
 * to highlightTextViewCallBack.
 */
package com.lornemex.campus.lite.main.act.customView

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.lornemex.campus.lite.main.act.customView.listener.IndexChangeListener
import com.lornemex.campus.lite.model.api.request.bean.HighlightInfo

class FavReferenceHighlightTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    private var position = 0
    private lateinit var contentList:List<String>
    private var fullContent = ""

    fun showContent(index:Int,_contentList:List<String>){
        this.position = index
        this.contentList = _contentList
        _contentList.forEach {
            fullContent += it
        }
        // Only the entry at index is displayed, but the rest of the list is still used to count
        // occurrences.
        val span = SpannableString(this.contentList[position])
        text = span
    }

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
            val actionClickSpans = span.getSpans(0, span.length, ActionClickSpan::class.java)
            actionClickSpans?.forEach {
                span.removeSpan(it)
            }
            highlightList.forEachIndexed { index, article ->
                val findIndex = article.index ?: 0
                val findWord = article.word ?: ""
                val cloneSentenceList = ArrayList<String>().also { it.addAll(contentList) }
                // This counter is kept outside the sentence loop, so counting runs on across
                // sentences. An index of 0 never matches, because counting starts at 1.
                var itemFindIndex = 0
                while (cloneSentenceList.isNotEmpty()) {
                    val originalSentence = cloneSentenceList.removeAt(0)
                    var sentence = originalSentence
                    while (sentence.contains(findWord)) {
                        itemFindIndex += 1
                        val currentWordIndex = sentence.indexOf(findWord)
                        if (itemFindIndex == findIndex) {
                            // A span is added only when the counted occurrence falls in the
                            // displayed entry itself.
                            if (contentList.size - cloneSentenceList.size - 1 == position) {
                                // The offset is measured within the original sentence. For
                                // example, with sentences "a cat" and "cat cat", word "cat" and
                                // index 3, currentWordIndex is 1 in the remainder " cat", so start
                                // is 1+(7-4)=4 and end is 7.
                                val start = currentWordIndex + (originalSentence.length - sentence.length)
                                val end = start + findWord.length
                                span.setSpan(
                                        ActionClickSpan { highlightTextViewCallBack?.onIndexChanged(index) },
                                        start,
                                        end,
                                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                                )
                            }
                            break
                        }
                        sentence = sentence.substring(currentWordIndex + findWord.length, sentence.length)

                        //end of while loop
                    }
                }
            }
        }
    }
}
