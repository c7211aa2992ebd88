/*
 * When the side-bar letter changes, this scrolls the 全國法規 category's recycler view to the reported
 * position with zero offset.
 */
package com.lornemex.campus.lite.main.reference

import com.lornemex.campus.lite.main.act.customView.NpaGridLayoutManager
import com.lornemex.campus.lite.main.act.customView.RecyclerViewSideBarView

class SideBarTouchListener : RecyclerViewSideBarView.OnTouchLetterChangeListener {

    override fun onLetterChanged(position: Int) {
        // Nothing happens without an adapter or recycler view. scrollToPosition gets the position first, and the
        // scroll only runs if the layout manager is an NpaGridLayoutManager.
        ReferenceFragment.ReferenceCategory.全國法規.adapter?.recyclerView?.apply {
            this.scrollToPosition(position)
            val manager = this.layoutManager as? NpaGridLayoutManager
            manager?.scrollToPositionWithOffset(position, 0)
        }
    }
}
