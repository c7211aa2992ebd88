/*
 * Maps animation progress to an overshooting, decaying curve.
 */
package com.lornemex.campus.lite.main.act.customView

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.pow
import kotlin.math.sin

/// 彈性（ elastic ）效果的插值器， period 為振盪週期
class ElasticInterpolator(private var period: Float) : Interpolator
{
    override fun getInterpolation(t: Float): Float
    {
        // At t = 0 the sine is sin(-π/2) = -1, giving 0. At t = 1 the factor 2^-10 leaves a value
        // of about 1.
        return (2.0.pow((-10).toDouble() * t.toDouble())
                * sin((t - this.period / 4).toDouble() * (2 * PI) / this.period) + 1.0).toFloat()
    }
}
