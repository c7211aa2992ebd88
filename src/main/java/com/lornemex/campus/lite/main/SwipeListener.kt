/*
 * Single callback that reports a swipe as one of five directions, None included.
 */
package com.lornemex.campus.lite.main

interface SwipeListener {
    fun onSwipe(direction: SwipeDirection)

    enum class SwipeDirection {
        None,
        Up,
        Down,
        Left,
        Right
    }
}
