/*
 * Holds a title, an index and the action given at construction. runAction invokes that action.
 */
package com.lornemex.campus.lite.main.home

import androidx.lifecycle.ViewModel

class ActionViewModel(private val action: () -> Unit) : ViewModel() {
    var title: String? = null
        private set
    var index: Int = 0
        private set

    fun runAction() {
        action()
    }
}
