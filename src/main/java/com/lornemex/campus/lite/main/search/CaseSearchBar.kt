/*
 * Ties a toolbar search field to articleQuery on the shared search model, and hides or shows a
 * text view and a constraint layout along with the search. The base class gets all three views and
 * the flag true.
 */
package com.lornemex.campus.lite.main.search

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

class CaseSearchBar(
    private val searchShareViewModel: SearchShareViewModel,
    private val searchConstraintLayout: ConstraintLayout,
    private val searchBar: Toolbar,
    private val searchEditText: AppCompatEditText,
    private val searchTextView: TextView) : SearchBarBase(searchBar, searchEditText, searchTextView, true) {

    fun getEditText(): AppCompatEditText = searchEditText

    override fun onQueryChanged(text: CharSequence) {
        searchShareViewModel.articleQuery.postValue(text.toString())
    }

    override fun resetSearch(searchContent: String) {
        // Calls the base reset first, then hides both extra views and marks the bar inactive;
        // showSearchIcon restores them and marks it active.
        super.resetSearch(searchContent)
        searchTextView.visibility = View.GONE
        searchConstraintLayout.visibility = View.GONE
        setSearchActive(false)
    }

    override fun showSearchIcon() {
        super.showSearchIcon()
        searchTextView.visibility = View.VISIBLE
        searchConstraintLayout.visibility = View.VISIBLE
        setSearchActive(true)
    }
}
