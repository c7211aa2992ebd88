/*
 * Internal interface with a single method that takes a float time value.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views

internal interface b_2 {

    fun c(time: Float)
}
