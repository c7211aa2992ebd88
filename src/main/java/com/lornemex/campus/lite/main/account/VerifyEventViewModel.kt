/*
 * Holds one private CountingLiveData of nullable values and hands out that same instance through
 * getEvents, so every caller shares it.
 */
package com.lornemex.campus.lite.main.account

import androidx.lifecycle.ViewModel

import com.lornemex.campus.lite.main.CountingLiveData

class VerifyEventViewModel : ViewModel() {
    //region VerifyEventViewModel
    private val events = CountingLiveData<Any?>()
    //endregion

    // region getEvents
    fun getEvents(): CountingLiveData<Any?> {
        return events
    }
    // endregion

}
