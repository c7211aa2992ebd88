/*
 * Stands in for com.liuguangqiang.swipeback.SwipeBackLayout (the swipe-back library is not served):
 * a layout whose content (its first child) can be dragged away from the drag edge. TOP, the only
 * edge the app sets, drags the content down. A drag past a quarter of the height, or a downward
 * fling, slides the content out and then calls the finish listener; a shorter one springs back.
 * The swipe-back listener gets the dragged fraction and the content's offset on every move.
 * Written from the app's calls: setDragEdge, setEnablePullToBack, setOnFinishListener and
 * setOnSwipeBackListener.
 */
package com.liuguangqiang.swipeback

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.math.abs

class SwipeBackLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    enum class DragEdge { TOP }

    private var dragEdge = DragEdge.TOP
    private var enablePullToBack = true
    private var finishListener: (() -> Unit)? = null
    private var swipeBackListener: ((Float, Float) -> Unit)? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity * 4
    private var velocityTracker: VelocityTracker? = null
    private var downX = 0f
    private var downY = 0f
    private var lastY = 0f
    private var dragging = false

    fun setDragEdge(dragEdge: DragEdge) {
        this.dragEdge = dragEdge
    }

    fun setEnablePullToBack(enable: Boolean) {
        enablePullToBack = enable
    }

    fun setOnFinishListener(listener: () -> Unit) {
        finishListener = listener
    }

    fun setOnSwipeBackListener(listener: (Float, Float) -> Unit) {
        swipeBackListener = listener
    }

    private val content: View?
        get() = if (childCount > 0) getChildAt(0) else null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!enablePullToBack || content == null) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lastY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - downY
                if (dy > touchSlop && dy > abs(ev.x - downX) && !canScrollUp(this, ev.x, ev.y)) {
                    dragging = true
                    lastY = ev.y
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val view = content
        if (!enablePullToBack || view == null) return false
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lastY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && ev.y - downY > touchSlop) dragging = true
                if (dragging) moveContent(view, view.translationY + ev.y - lastY)
                lastY = ev.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tracker.computeCurrentVelocity(1000)
                if (dragging) release(view, tracker.yVelocity)
                dragging = false
                tracker.recycle()
                velocityTracker = null
            }
        }
        return true
    }

    private fun moveContent(view: View, offset: Float) {
        val y = offset.coerceIn(0f, height.toFloat())
        view.translationY = y
        swipeBackListener?.invoke(if (height > 0) y / height else 0f, y)
    }

    private fun release(view: View, velocityY: Float) {
        val finish = view.translationY > height / 4f ||
            (velocityY > minFlingVelocity && view.translationY > 0f)
        view.animate()
            .translationY(if (finish) height.toFloat() else 0f)
            .setDuration(200)
            .setUpdateListener { moveContent(view, view.translationY) }
            .withEndAction {
                view.animate().setUpdateListener(null)
                if (finish) finishListener?.invoke()
            }
            .start()
    }

    /** Whether a view under (x, y), in [group]'s coordinates, can still scroll its content up. */
    private fun canScrollUp(group: ViewGroup, x: Float, y: Float): Boolean {
        for (i in group.childCount - 1 downTo 0) {
            val child = group.getChildAt(i)
            if (child.visibility != View.VISIBLE) continue
            val cx = x + group.scrollX - child.left - child.translationX
            val cy = y + group.scrollY - child.top - child.translationY
            if (cx < 0 || cy < 0 || cx >= child.width || cy >= child.height) continue
            if (child.canScrollVertically(-1)) return true
            if (child is ViewGroup && canScrollUp(child, cx, cy)) return true
        }
        return false
    }
}
