/*
 * Connects a search bar to the shared view model's bookQuery, publishing each reported text change
 * as a string. Focus on the field opens the bar and reveals the cancel label and results
 * container; cancel or back resets it and hides them again. The base's bind methods must run
 * first.
 */
package com.lornemex.campus.lite.main.search

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

class HotSearchController(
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
        searchShareViewModel.bookQuery.value = text.toString()
    }

    override fun showSearchIcon() {
        super.showSearchIcon()
        searchTextView.visibility = View.VISIBLE
        searchConstraintLayout.visibility = View.VISIBLE
        // Marks the bar active, so the next search-icon tap saves the word and empties the field.
        setSearchActive(true)
    }

    fun getSearchEditText(): AppCompatEditText = searchEditText
}
