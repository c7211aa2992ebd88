/*
 * Controls the keyword search bar. Typed text goes to the shared view model's keywordQuery, and
 * the recent-search list is shown while the field is empty and hidden once text is typed. Opening
 * the bar swaps the funding and feature sections for the search container; closing it saves the
 * word, hides the list and restores those sections.
 */
package com.lornemex.campus.lite.main.search

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.lornemex.campus.lite.model.api.tools.UserTypeUtil

class RecentSearchController(
    private val searchShareViewModel: SearchShareViewModel,
    private val searchConstraintLayout: ConstraintLayout,
    private val fundingConstraintLayout: ConstraintLayout,
    private val displayFeatureConstraintLayout: ConstraintLayout,
    private val searchBar: Toolbar,
    private val searchEditText: AppCompatEditText,
    private val searchTextView: TextView,
    private val recentSearchAction: RecentSearchAction
) : SearchBarBase(searchBar, searchEditText, searchTextView, true) {
    override fun resetSearch(searchContent: String) {
        super.resetSearch(searchContent)
        // The caller read the word before super cleared the field, so it still holds the typed
        // text. The store drops empty words.
        saveSearchWord(searchContent)
        searchConstraintLayout.visibility = View.GONE
        recentSearchAction.hideRecentSearches()
        // The funding section comes back only when UserTypeUtil allows it, while the feature
        // section always comes back.
        if (UserTypeUtil.canShowFunding()) {
            fundingConstraintLayout.visibility = View.VISIBLE
        }
        displayFeatureConstraintLayout.visibility = View.VISIBLE
        setSearchActive(false)
    }

    override fun onQueryChanged(text: CharSequence) {
        if (text.isEmpty()) {
            recentSearchAction.showRecentSearches()
        } else {
            recentSearchAction.hideRecentSearches()
        }
        searchShareViewModel.keywordQuery.value = text.toString()
    }

    override fun showSearchIcon() {
        super.showSearchIcon()
        searchConstraintLayout.visibility = View.VISIBLE
        recentSearchAction.showRecentSearches()
        fundingConstraintLayout.visibility = View.GONE
        displayFeatureConstraintLayout.visibility = View.GONE
        setSearchActive(true)
    }

    fun getSearchEditText(): AppCompatEditText = searchEditText
}
