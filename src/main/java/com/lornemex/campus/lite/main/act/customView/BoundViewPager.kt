/*
 * A ViewPager that reports a leftward swipe made on the last page to an optional SwipeOutListener.
 * Every touch event still goes on to the normal paging logic. The drag start is kept in
 * startDragX, where 0f means no start has been recorded, and it is cleared whenever the pager is
 * not on the last page.
 */
package com.lornemex.campus.lite.main.act.customView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class BoundViewPager(context: Context, attributeSet: AttributeSet) : ViewPager(context, attributeSet) {
    /**
     * x-coordinate where the user started dragging
     */
    var startDragX = 0f

    /**
     * Listener notified when the user swipes out
     * past the last page
     */
    var swipeOutListener: SwipeOutListener? = null

    /*
      Interface used to listen for SwipeOut
      events
     */
    interface SwipeOutListener {
        fun onSwipeOutAtEnd()
    }

    /**
     * Setter method for the SwipeOut listener
     */
    fun setOnSwipeOutListener(listener: SwipeOutListener?) {
        swipeOutListener = listener
    }

    /*
      In this method
      when the user swipes left from
      the last page, we fire the SwipeOutAtEnd
      event to whoever is listening for it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Get the current item, and compare that to the last item
        // of the pager
        val currentItem = currentItem
        // A null adapter counts as zero pages, giving -1, which no current item matches, so
        // startDragX is always reset in that case.
        if (currentItem == (adapter?.count ?: 0) - 1) {
            val x = event.x
            // Example: on page 4 of 5, a first move at x=300 records 300, and lifting at x=120
            // fires onSwipeOutAtEnd. Lifting with no move compares x with 0f and only resets.
            when(event.action){
                // When the user starts dragging
                // we record the x-coordinate
                MotionEvent.ACTION_MOVE -> if (startDragX == 0f) startDragX = x
                // When the user stops touching the screen
                MotionEvent.ACTION_UP -> {                   // If the currently touched x-coordinate is
                    // less than the ones when the user started
                    // dragging (implying a left swipe). Fire the
                    // event
                    if (x < startDragX) swipeOutListener?.onSwipeOutAtEnd()
                    startDragX = 0f
                }
            }
        } else startDragX = 0f
        // In any case, we let the parent class handle
        // the touch event
        return super.onTouchEvent(event)
    }
}
