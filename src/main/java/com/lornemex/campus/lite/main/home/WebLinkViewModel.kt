/*
 * Holds a link's title, position and URL. openUrl hands a non-null URL to the main screen's
 * showTitle when a main screen exists.
 */
package com.lornemex.campus.lite.main.home

import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication

class WebLinkViewModel(private val url: String?) : ViewModel() {
    var title: String? = null
        private set
    var position: Int = 0
        private set

    fun openUrl() {
        url?.let {
            MainApplication.mainScreen?.showTitle(it)
        }
    }
}
