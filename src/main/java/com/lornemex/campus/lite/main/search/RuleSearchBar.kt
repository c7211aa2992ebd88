/*
 * Sends a toolbar search field's text to judgmentQuery on the shared search model, and shows or
 * hides an extra text view and layout as the search is shown or reset. The base class receives all
 * three views with the flag true.
 */
package com.lornemex.campus.lite.main.search

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

class RuleSearchBar(
    private val searchShareViewModel: SearchShareViewModel,
    private val searchConstraintLayout: ConstraintLayout,
    private val searchBar: Toolbar,
    private val searchEditText: AppCompatEditText,
    private val searchTextView: TextView) : SearchBarBase(searchBar, searchEditText, searchTextView, true) {

    fun getEditText(): AppCompatEditText = searchEditText

    override fun onQueryChanged(text: CharSequence) {
        searchShareViewModel.judgmentQuery.postValue(text.toString())
    }

    override fun resetSearch(searchContent: String) {
        // super comes first, then the extra views are hidden and the bar marked inactive;
        // showSearchIcon does the reverse after its own super call.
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
