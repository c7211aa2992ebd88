/*
 * Binds a search bar to the shared view model's formQuery. Focusing the field shows the cancel
 * label and results container and marks search active; cancel or back clears the text, hides both
 * views and marks it inactive. Nothing fires until the base's bind methods are called.
 */
package com.lornemex.campus.lite.main.search

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

class HistorySearchController(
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
        // This also receives an empty string when the user clears a filled field, because the
        // base's watcher reports that change.
        searchShareViewModel.formQuery.value = text.toString()
    }

    override fun showSearchIcon() {
        super.showSearchIcon()
        searchTextView.visibility = View.VISIBLE
        searchConstraintLayout.visibility = View.VISIBLE
        setSearchActive(true)
    }

    fun getSearchEditText(): AppCompatEditText = searchEditText
}
