/*
 * Two no-argument callbacks that an implementer must both provide.
 */
package com.lornemex.campus.lite.main

interface MainCallback {
    fun onPrimary()
    fun onSecondary()
}
