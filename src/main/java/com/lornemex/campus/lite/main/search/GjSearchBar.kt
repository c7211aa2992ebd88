/*
 * Links a toolbar search field to the shared search model's lawTitleQuery, and shows or hides a
 * text view and a layout as the search opens and closes. The base class receives the toolbar, the
 * edit text and the text view, with its flag set to true.
 */
package com.lornemex.campus.lite.main.search

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

class GjSearchBar(
    private val searchShareViewModel: SearchShareViewModel,
    private val searchConstraintLayout: ConstraintLayout,
    private val searchBar: Toolbar,
    private val searchEditText: AppCompatEditText,
    private val searchTextView: TextView) : SearchBarBase(searchBar, searchEditText, searchTextView, true) {

    fun getEditText(): AppCompatEditText = searchEditText

    override fun onQueryChanged(text: CharSequence) {
        searchShareViewModel.lawTitleQuery.postValue(text.toString())
    }

    override fun resetSearch(searchContent: String) {
        // super runs first, then the extra views are hidden and the bar is marked inactive;
        // showSearchIcon reverses each of these steps.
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
