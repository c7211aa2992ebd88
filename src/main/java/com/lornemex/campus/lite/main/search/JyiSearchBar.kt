/*
 * Connects a toolbar search field to caseNumberQuery on the shared search model, and toggles a
 * text view and a constraint layout together with the search state. All three views go to the base
 * class with the flag true.
 */
package com.lornemex.campus.lite.main.search

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

class JyiSearchBar(
    private val searchShareViewModel: SearchShareViewModel,
    private val searchConstraintLayout: ConstraintLayout,
    private val searchBar: Toolbar,
    private val searchEditText: AppCompatEditText,
    private val searchTextView: TextView) : SearchBarBase(searchBar, searchEditText, searchTextView, true) {

    fun getEditText(): AppCompatEditText = searchEditText

    override fun onQueryChanged(text: CharSequence) {
        searchShareViewModel.caseNumberQuery.postValue(text.toString())
    }

    override fun resetSearch(searchContent: String) {
        // The base reset runs before the text view and layout go to GONE and the bar is set
        // inactive; showSearchIcon makes them VISIBLE and active again.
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
