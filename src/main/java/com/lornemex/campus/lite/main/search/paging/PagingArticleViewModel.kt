/*
 * Wraps one search result as a list row: it exposes the result's title, and openArticle passes
 * that title with the whole result to the injected callback.
 */
package com.lornemex.campus.lite.main.search.paging

import androidx.lifecycle.ViewModel

import com.lornemex.campus.lite.model.api.response.SearchResponse

class PagingArticleViewModel(
    private val searchResponse: SearchResponse,
    private val openPagingArticleFragment: (caseTitle: String, pageArticle: SearchResponse) -> Unit
) : ViewModel() {

    val title: String = searchResponse.title

    fun openArticle() {
        openPagingArticleFragment.invoke(title, searchResponse)
    }
}
