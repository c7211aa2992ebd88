/*
 * Holds two flags, shared through Koin, that the sync check dialog sets on confirm to say whether
 * acts and refs were present.
 */
package com.lornemex.campus.lite.main.syncdbcheck

import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.main.CountingLiveData

class SyncDBCheckViewModel: ViewModel() {
    val actsEnabled = CountingLiveData<Boolean>()
    val refsEnabled = CountingLiveData<Boolean>()
}
