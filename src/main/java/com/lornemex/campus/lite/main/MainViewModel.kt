/*
 * Tracks database sync for the main screen. checkSyncDb decides whether a sync is due. When the
 * server reports changes and showInfo is true, it hands them to mainScreen.showSyncInfo. syncActs
 * and syncReferences each fetch from SyncRepository and then store the result. notifySyncSuccess
 * refreshes the sync time and posts a status text on syncStatus, but only once neither sync is
 * still pending. Two boolean flags, shared by all these paths, record which sync has started and
 * not yet stored its data.
 */
package com.lornemex.campus.lite.main

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornemex.campus.lite.MainApplication
import com.lornemex.campus.lite.model.api.response.SyncActResponse
import com.lornemex.campus.lite.model.api.response.SyncDBCheckResponse
import com.lornemex.campus.lite.model.api.response.SyncReferenceResponse
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.SyncRepository
import com.lornemex.campus.lite.util.SingleLiveEvent
import com.lornemex.campus.lite.data.PreferenceStore
import com.lornemex.campus.lite.scope.mainScope
import kotlinx.coroutines.launch

class MainViewModel constructor(
    private val realmRepository: SyncRepository,
    private val spManager: PreferenceStore,
) : ViewModel() {
    private val syncStatus = MutableLiveData<String>()
    /**
     * Each flag is false from the start of its sync until its store completes. A fetch error, a
     * null response or a thread without a Looper leaves the flag false.
     */
    private var referenceSyncNeeded = true
    private var actSyncNeeded = true
    val singleEvent = SingleLiveEvent<Any>()

    init {
        singleEvent.postNull()
        // The block runs on the app-wide mainScope, not on a scope owned by this view model. It
        // writes false under the same key it read, so a later launch that reads the stored false
        // skips the cleanup.
        mainScope.launch {
            // On the first open, set the current flag and drop the flags of older releases.
            val alreadyOpen = spManager.getBoolean(true, PreferenceStore.StoreKey.FIRSTOPEN_20220217)
            if (alreadyOpen) {
                spManager.putBoolean(false, PreferenceStore.StoreKey.FIRSTOPEN_20220217)
                spManager.remove(PreferenceStore.StoreKey.FIRSTOPEN_20220127)
                spManager.remove(PreferenceStore.StoreKey.FIRSTOPEN_20220119)
                spManager.remove(PreferenceStore.StoreKey.FIRSTOPEN_20211224)
            }
        }
    }

    fun getSyncStatus(): LiveData<String> = syncStatus

    /**
     * Example: both syncs start and the acts store ends first (actSyncNeeded true,
     * referenceSyncNeeded false), so nothing happens. When the references store ends, both flags
     * are true, so the time is refreshed and the status is posted. If only one sync was started,
     * the other flag is still true, so that sync's completion posts immediately.
     */
    private fun notifySyncSuccess() {
        if (referenceSyncNeeded && actSyncNeeded) {
            realmRepository.refreshSyncTime { syncStatus.value = "資料庫同步成功" }
        }
    }

    fun checkSyncDb() {
        // Nothing happens unless the sync period has expired and mainScreen reports a login. A
        // null mainScreen counts as not logged in.
        if (!realmRepository.isSyncExpired()) return
        val mainScreen = MainApplication.instance.mainScreen
        if (mainScreen?.isLoggedIn() == true) {
            realmRepository.checkDatabase(
                object : ResultCallback<SyncDBCheckResponse> {
                    // Errors and status updates are ignored, so a failed check never calls
                    // refreshSyncTime.
                    override fun onError(error: Throwable) {
                    }

                    override fun onStatus(
                        statusCode: Int,
                        statusMessage: String?,
                        loading: Boolean,
                    ) {
                    }

                    override fun onSuccess(response: SyncDBCheckResponse?) {
                        response?.let { info ->
                            if (info.acts.isNullOrEmpty() && info.refs.isNullOrEmpty()) {
                                realmRepository.refreshSyncTime {}
                            } else if (info.showInfo == true) {
                                MainApplication.instance.mainScreen?.showSyncInfo(info)
                            }
                        }
                    }
                },
            )
        }
    }

    fun syncActs() {
        // Cleared before the fetch, so if references finish first they do not refresh the sync
        // time while acts are still pending.
        actSyncNeeded = false
        realmRepository.fetchActs(
            object : ResultCallback<List<SyncActResponse>> {
                override fun onError(error: Throwable) {
                }

                override fun onStatus(
                    statusCode: Int,
                    statusMessage: String?,
                    loading: Boolean,
                ) {
                }

                override fun onSuccess(response: List<SyncActResponse>?) {
                    // Posting to the current thread's Handler runs the store after this callback
                    // returns. With no Looper on this thread, the response is dropped and
                    // actSyncNeeded stays false.
                    val looper = Looper.myLooper() ?: return
                    Handler(looper).post {
                        response?.let {
                            realmRepository.syncActs(it) {
                                actSyncNeeded = true
                                notifySyncSuccess()
                            }
                        }
                    }
                }
            },
        )
    }

    fun syncReferences() {
        // Mirrors syncActs: cleared here and set again only after syncReferences has stored the
        // list.
        referenceSyncNeeded = false
        realmRepository.fetchReferences(
            object : ResultCallback<List<SyncReferenceResponse>> {
                override fun onError(error: Throwable) {
                }

                override fun onStatus(
                    statusCode: Int,
                    statusMessage: String?,
                    loading: Boolean,
                ) {
                }

                override fun onSuccess(response: List<SyncReferenceResponse>?) {
                    val looper = Looper.myLooper() ?: return
                    Handler(looper).post {
                        response?.let {
                            realmRepository.syncReferences(it) {
                                referenceSyncNeeded = true
                                notifySyncSuccess()
                            }
                        }
                    }
                }
            },
        )
    }
}
