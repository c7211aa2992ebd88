/*
 * Sends a search bar's text to the shared view model's authorQuery and shows the cancel label and
 * results container only while the bar is open. The base opens the bar on field focus and closes
 * it on cancel or back, once its bind methods are called.
 */
package com.lornemex.campus.lite.main.search

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

class CaseSearchController(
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
        // The value is assigned on every reported change, so observers also see the empty string
        // when the field is cleared.
        searchShareViewModel.authorQuery.value = text.toString()
    }

    override fun showSearchIcon() {
        super.showSearchIcon()
        searchTextView.visibility = View.VISIBLE
        searchConstraintLayout.visibility = View.VISIBLE
        setSearchActive(true)
    }

    fun getSearchEditText(): AppCompatEditText = searchEditText
}
