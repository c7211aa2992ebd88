/*
 * Turns ItemTouchHelper events into ItemMoveSwipeListener calls. Every onMove is forwarded at
 * once, while the first source and the latest target of a drag are kept so that clearView can
 * report the whole drag once.
 */
package com.lornemex.campus.lite.main.itemtouch

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class ItemMoveSwipeCallback(private val itemMoveSwipeListener: ItemMoveSwipeListener) :
    ItemTouchHelper.Callback() {

    /**
     * Set only on the first onMove of a drag and cleared in clearView, so it holds where the drag
     * began.
     */
    private var fromPosition: Int? = null
    private var toPosition: Int? = null

    override fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return true
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)

        // 確保 fromPosition 和 toPosition 是有效的，並且來源和目標不同
        if (fromPosition != null && toPosition != null && fromPosition != -1 && toPosition != -1 && fromPosition != toPosition) {
            itemMoveSwipeListener.onMoved(fromPosition!!, toPosition!!)
        }

        // 重置 fromPosition 和 toPosition
        fromPosition = null
        toPosition = null
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        itemMoveSwipeListener.onSwiped(viewHolder.adapterPosition)
    }

    /**
     * Swipe flags are 0, so no swipe direction is enabled.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
            0
        )

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        if (fromPosition == null) {
            fromPosition = viewHolder.adapterPosition
        }
        toPosition = target.adapterPosition

        return itemMoveSwipeListener.onMove(viewHolder.adapterPosition, toPosition!!)
    }

}
