/*
 * Shows and hides the recent-search panel of the reference screen. It fills the panel with views
 * that the fragment builds from a stored list of search words. Showing the panel puts it in place
 * of the content layout, and hiding it swaps the two back.
 */
package com.lornemex.campus.lite.main.reference

import android.os.Handler
import android.os.Looper
import android.view.View
import com.lornemex.campus.lite.binding.ReferenceFragmentBinding
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.main.search.RecentSearchAction
import io.paperdb.Paper

class SearchWordLoader(
    private val binding: ReferenceFragmentBinding,
    private val fragment: ReferenceFragment,
) : RecentSearchAction {

    override fun showRecentSearches() {
        binding.recentSearchWord.removeAllViews()
        // Reads the saved word list from the Paper book. A missing list gives null and so adds no
        // views, and words for which createWordViewOf returns null are dropped.
        val views = Paper.book(DataType.SearchWordInfo.name).read<List<String>>(PrefKey.searchWordData.name)
            ?.mapNotNull { fragment.createWordView(it) }
        // Adding the views is posted to the main looper, so they appear on a later pass: after the
        // container was cleared above and after the visibility switch below.
        Handler(Looper.getMainLooper()).post { addViewsToContainer(views, binding) }
        binding.referenceRecentSearch.visibility = View.VISIBLE
        binding.referenceContentConstraintLayout.visibility = View.GONE
    }

    override fun hideRecentSearches() {
        binding.referenceRecentSearch.visibility = View.GONE
        binding.referenceContentConstraintLayout.visibility = View.VISIBLE
    }

    private fun addViewsToContainer(views: List<View>?, binding: ReferenceFragmentBinding) {
        binding.recentSearchWord.removeAllViews()
        views?.forEach {
            binding.recentSearchWord.addView(it)
        }
    }
}
