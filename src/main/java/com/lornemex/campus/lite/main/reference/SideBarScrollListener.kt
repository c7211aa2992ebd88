/*
 * Handles side-bar letter changes by passing the letter index to the RecyclerView of the 大法官解釋
 * category. When that view's layout manager is an NpaGridLayoutManager, it also passes the index
 * to the manager with a second argument of zero.
 */
package com.lornemex.campus.lite.main.reference

import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView

class SectionIndexViewTouchListener : RecyclerViewSideBarView.OnTouchLetterChangeListener {

    override fun onLetterChanged(letter: Int) {
        // Returns without doing anything when the category has no adapter or the adapter has no
        // RecyclerView.
        val rv = ReferenceFragment.ReferenceCategory.大法官解釋.adapter?.recyclerView ?: return
        rv.scrollToPosition(letter)
        val lm = rv.layoutManager
        if (lm is NpaGridLayoutManager) {
            lm.scrollToPositionWithOffset(letter, 0)
        }
    }
}
