/*
 * Declares a callback that is handed the new integer index whenever it changes.
 */
package com.lornemex.campus.lite.main.act.customView.listener

interface IndexChangeListener {

    fun onIndexChanged(index : Int)

}
