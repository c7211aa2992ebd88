/*
 * Wraps one search result as a note row with its title and content. openArticle passes the
 * composed title and the whole result to the injected callback.
 */
package com.lornemex.campus.lite.main.search.paging

import androidx.lifecycle.ViewModel

import com.lornemex.campus.lite.model.api.response.SearchResponse

class PagingArticleNoteViewModel(
    private val searchResponse: SearchResponse,
    private val openPagingArticleNoteFragment: (caseTitle: String, pageArticle: SearchResponse) -> Unit
) : ViewModel() {

    /**
     * Puts two spaces between the title and the 第…條 label, so title "X" with number 5 gives "X  第
     * 5 條".
     */
    val title = String.format("%s  第 %s 條", searchResponse.title, searchResponse.number)

    val content: String? = searchResponse.content

    fun openArticle() {
        openPagingArticleNoteFragment.invoke(title, searchResponse)
    }
}
