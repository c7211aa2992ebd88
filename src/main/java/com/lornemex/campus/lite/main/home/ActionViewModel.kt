/*
 * Holds a title, an index and a stored action. runAction invokes that action, which must be
 * assigned first.
 */
package com.lornemex.campus.lite.main.home

import androidx.lifecycle.ViewModel

class ActionViewModel : ViewModel() {
    var title: String? = null
        private set
    var index: Int = 0
        private set
    private lateinit var action: () -> Unit

    fun runAction() {
        action()
    }
}
