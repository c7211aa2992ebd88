/*
 * Holds shared CountingLiveData channels that let fragments in this package pass folder info,
 * folder counts, error pairs and change or refresh events to one another. FolderManagerFragment
 * observes folderChangedEvent and refreshes its child folder list when it fires.
 */
package com.lornemex.campus.lite.main.act.mark

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleObserver

import com.lornemex.campus.lite.main.CountingLiveData
import com.lornemex.campus.lite.model.api.response.FolderInfoResponse

/**
 * A [ViewModel] for folder information shared across fragments.
 *
 */
class FolderManagerShareViewModel(
) : ViewModel(), LifecycleObserver {
    val refreshEvent: CountingLiveData<Any> = CountingLiveData()
    val errorMessage: CountingLiveData<Pair<String, String>> =
        CountingLiveData()
    val folderInfo: CountingLiveData<FolderInfoResponse?> = CountingLiveData()
    val folderChangedEvent: CountingLiveData<Pair<String, String>?> = CountingLiveData()
    val folderCount: CountingLiveData<Pair<String, Int>> = CountingLiveData()
}
