/*
 * Callbacks that a search controller uses to show or hide the recent-search list.
 */
package com.lornemex.campus.lite.main.search

interface RecentSearchAction {
    fun showRecentSearches()
    fun hideRecentSearches()
}
