/*
 * Holds a pair of an Int and a Boolean in a CountingLiveData; postResult assigns it directly and
 * observers read it through result.
 */
package com.lornemex.campus.lite.main.login

import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.main.CountingLiveData

class LoginResultViewModel : ViewModel() {
    private val resultEvent = CountingLiveData<Pair<Int, Boolean>>()

    val result: CountingLiveData<Pair<Int, Boolean>>
        get() = resultEvent

    fun postResult(data: Pair<Int, Boolean>) {
        resultEvent.setValue(data)
    }
}
