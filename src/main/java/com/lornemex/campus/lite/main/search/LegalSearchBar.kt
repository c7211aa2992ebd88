/*
 * Routes a toolbar search field's text to regulationQuery on the shared search model, and switches
 * a text view and a constraint layout between VISIBLE and GONE with the search. The base class
 * gets the three views and the flag true.
 */
package com.lornemex.campus.lite.main.search

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

class LegalSearchBar(
    private val searchShareViewModel: SearchShareViewModel,
    private val searchConstraintLayout: ConstraintLayout,
    private val searchBar: Toolbar,
    private val searchEditText: AppCompatEditText,
    private val searchTextView: TextView) : SearchBarBase(searchBar, searchEditText, searchTextView, true) {

    fun getEditText(): AppCompatEditText = searchEditText

    override fun onQueryChanged(text: CharSequence) {
        searchShareViewModel.regulationQuery.postValue(text.toString())
    }

    override fun resetSearch(searchContent: String) {
        // The inherited reset runs before both extra views are hidden and the bar is marked
        // inactive; showSearchIcon reverses this after calling super.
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
