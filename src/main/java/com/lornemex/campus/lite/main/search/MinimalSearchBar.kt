/*
 * Forwards edit-text changes to courseQuery on the shared model and does nothing else. A null
 * toolbar and a null text view go to the base class.
 */
package com.lornemex.campus.lite.main.search

import androidx.appcompat.widget.AppCompatEditText

class MinimalSearchBar(
    private val searchShareViewModel: SearchShareViewModel,
    private val searchEditText: AppCompatEditText) : SearchBarBase(null, searchEditText, null, false) {

    /**
     * Left empty, so reset and show never call super or setSearchActive.
     */
    override fun resetSearch(searchContent: String) {

    }

    override fun showSearchIcon() {

    }

    override fun onQueryChanged(text: CharSequence) {
        searchShareViewModel.courseQuery.postValue(text.toString())
    }
}
