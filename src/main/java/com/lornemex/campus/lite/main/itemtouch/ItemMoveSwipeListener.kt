/*
 * Receives each drag step, one final from-to result when a drag ends, and swipes.
 */
package com.lornemex.campus.lite.main.itemtouch

interface ItemMoveSwipeListener {
    // RecyclerView 正在拖動時來源和目標位置不斷更新
    fun onMove(fromPosition: Int, toPosition: Int): Boolean

    // RecyclerView 拖動結束來源和目標位置確認
    fun onMoved(fromPosition: Int, toPosition: Int)

    // 側滑
    fun onSwiped(position: Int)
}
