/*
 * Holds a pair of an Int and a Boolean in a CountingLiveData; postResult assigns it directly and
 * observers read it through getResult.
 */
package com.lornemex.campus.lite.main.login

import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.main.CountingLiveData

class LoginResultViewModel : ViewModel() {
    private val resultEvent = CountingLiveData<Pair<Int, Boolean>>()

    fun getResult(): CountingLiveData<Pair<Int, Boolean>> {
        return resultEvent
    }

    fun postResult(data: Pair<Int, Boolean>) {
        resultEvent.setValue(data)
    }
}
