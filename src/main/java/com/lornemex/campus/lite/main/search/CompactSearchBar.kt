/*
 * Connects a toolbar search field to dateRangeQuery on the shared model. Because it has no extra
 * text view or layout, it passes null and false to the base class.
 */
package com.lornemex.campus.lite.main.search

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar

class CompactSearchBar(
    private val searchShareViewModel: SearchShareViewModel,
    private val searchBar: Toolbar,
    private val searchEditText: AppCompatEditText) : SearchBarBase(searchBar, searchEditText, null, false) {

    fun getEditText(): AppCompatEditText = searchEditText

    override fun onQueryChanged(text: CharSequence) {
        searchShareViewModel.dateRangeQuery.postValue(text.toString())
    }

    override fun resetSearch(searchContent: String) {
        // After super, only the active state is cleared; showSearchIcon sets it again after its
        // own super call.
        super.resetSearch(searchContent)
        setSearchActive(false)
    }

    override fun showSearchIcon() {
        super.showSearchIcon()
        setSearchActive(true)
    }

}
