/*
 * Publishes a search bar's text to the shared view model's policyQuery. Opening the bar through
 * field focus shows the cancel label and results container; closing it through cancel or back
 * hides them after the base clears the text. The base's bind methods wire these events.
 */
package com.lornemex.campus.lite.main.search

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

class LawSearchController(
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
        setSearchActive(false)
    }

    override fun onQueryChanged(text: CharSequence) {
        searchShareViewModel.policyQuery.value = text.toString()
    }

    override fun showSearchIcon() {
        // The base runs first, so the icon turns into the close drawable before this bar's views
        // appear and the flag is set.
        super.showSearchIcon()
        searchTextView.visibility = View.VISIBLE
        searchConstraintLayout.visibility = View.VISIBLE
        setSearchActive(true)
    }

    fun getSearchEditText(): AppCompatEditText = searchEditText
}
