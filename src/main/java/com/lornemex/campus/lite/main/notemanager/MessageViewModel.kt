/*
 * Exposes one CountingLiveData string message and holds no other state.
 */
package com.lornemex.campus.lite.main.notemanager

import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.main.CountingLiveData

class MessageViewModel : ViewModel() {
    private val message = CountingLiveData<String>()
    val messageLiveData: CountingLiveData<String> = message
}
