/*
 * Drives a search bar whose typed text feeds the shared view model's newsQuery. Focusing the field
 * opens the bar and shows the cancel label and results container; cancel or back closes it and
 * hides both. Nothing responds until the base's bind methods have been called.
 */
package com.lornemex.campus.lite.main.search

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

class PlainSearchController(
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
        // Clearing the flag makes a later search-icon tap skip the base's save-and-clear step.
        setSearchActive(false)
    }

    override fun onQueryChanged(text: CharSequence) {
        searchShareViewModel.newsQuery.value = text.toString()
    }

    override fun showSearchIcon() {
        super.showSearchIcon()
        searchTextView.visibility = View.VISIBLE
        searchConstraintLayout.visibility = View.VISIBLE
        setSearchActive(true)
    }

    fun getSearchEditText(): AppCompatEditText = searchEditText
}
