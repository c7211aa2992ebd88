/*
 * A ViewPager whose instance field mScroller is replaced, through reflection, by a ScaledScroller
 * built with the Interpolator read from static field sInterpolator, so that scroll durations can be scaled by a
 * factor.
 */
package com.lornemex.campus.lite.main.act.customView

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator
import androidx.viewpager.widget.ViewPager

/**
 * Custom [ViewPager] that allows the scroll duration override.
 */
class CustomDurationViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    private val durationFactor = 6.0
    private lateinit var scroller: ScaledScroller

    init {
        try {
            val viewpager: Class<*> = ViewPager::class.java
            val scroller = viewpager.getDeclaredField("mScroller")
            scroller.isAccessible = true
            val interpolator = viewpager.getDeclaredField("sInterpolator")
            interpolator.isAccessible = true
            this.scroller = ScaledScroller(
                    context, interpolator.get(null) as Interpolator)
            // The same instance is also kept in scroller, so its scale factor can be changed
            // later.
            scroller.set(this, this.scroller)
        }
        catch (e: Exception) {
            // Keep the default scroller if reflection fails
        }
    }

    /**
     * Each call resets the factor to durationFactor, 6.0, before delegating, so a value from
     * setScrollDurationFactor lasts only until the next call of arrowScroll.
     */
    override fun arrowScroll(i: Int): Boolean {
        scroller.setScaleFactor(durationFactor)
        return super.arrowScroll(i)
    }

    /**
     * Sets the scroll duration factor.
     *
     * @param scrollFactor - the duration factor
     */
    fun setScrollDurationFactor(scrollFactor: Double) {
        scroller.setScaleFactor(scrollFactor)
    }
}
