/*
 * Callbacks that report a loading flag and ask for a reload.
 */
package com.lornemex.campus.lite.main.act.post.board

interface BoardPostActionListener {
    fun onLoading(loading: Boolean)
    fun onReload()
}
