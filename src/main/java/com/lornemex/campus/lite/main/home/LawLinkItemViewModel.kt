/*
 * One row in the home link list, exposing a title and opening the link's url through the main
 * screen.
 */
package com.lornemex.campus.lite.main.home

import androidx.lifecycle.ViewModel

import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.model.api.response.bean.LawLinkInfo

class LawLinkItemViewModel(
    private val lawLinkInfo: LawLinkInfo,
) : ViewModel() {
    /**
     * A null title shows as an empty string.
     */
    private val title: String = lawLinkInfo.title.orEmpty()
    fun getTitle(): String = title

    fun openLink() {
        // A null url makes the tap do nothing.
        lawLinkInfo.url?.let { url ->
            MainApplication.instance.mainScreen?.showTitle(url)
        }
    }
}
