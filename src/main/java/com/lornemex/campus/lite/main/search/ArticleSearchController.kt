/*
 * Forwards a search bar's text to the shared view model's tagQuery. It shows the cancel label and
 * results container while the bar is open and hides them when it closes. The base opens the bar on
 * focus and closes it on a cancel click or the back key, once its bind methods have run.
 */
package com.lornemex.campus.lite.main.search

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

class ArticleSearchController(
    private val searchShareViewModel: SearchShareViewModel,
    private val searchConstraintLayout: ConstraintLayout,
    private val searchBar: Toolbar,
    private val searchEditText: AppCompatEditText,
    private val searchTextView: TextView
) : SearchBarBase(searchBar, searchEditText, searchTextView, true) {
    override fun resetSearch(searchContent: String) {
        super.resetSearch(searchContent)
        searchTextView.visibility = View.GONE
        searchConstraintLayout.visibility = View.GONE
        // Resetting the active flag means an icon tap on the closed bar does not store a word.
        setSearchActive(false)
    }

    override fun onQueryChanged(text: CharSequence) {
        searchShareViewModel.tagQuery.value = text.toString()
    }

    override fun showSearchIcon() {
        super.showSearchIcon()
        searchTextView.visibility = View.VISIBLE
        searchConstraintLayout.visibility = View.VISIBLE
        setSearchActive(true)
    }

    fun getSearchEditText(): AppCompatEditText = searchEditText
}
