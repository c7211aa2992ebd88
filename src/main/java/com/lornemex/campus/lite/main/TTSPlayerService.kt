/*
 * Bound Android service that owns the TtsPlayer and the notification controller, and relays
 * transport commands from the notification and from bound clients to the player. onCreate builds
 * the controller and shows a loading notification. onBind rebuilds the player from the speech list
 * persisted in Paper. closeService clears that persisted list before stopping, so a later bind
 * starts from the defaults.
 */
package com.lornemex.campus.lite.main

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.model.SpeechDataListInfo

import io.paperdb.Paper

class TTSPlayerService : Service() {
    var ttsPlayer: TtsPlayer? = null
        private set
    private var notificationHelper: TtsNotificationController? = null

    fun changeLoopMode() {
        ttsPlayer?.toggleRepeatMode()
    }

    fun updateSpeed() {
        ttsPlayer?.updateSpeechRate()
    }

    fun closeService() {
        val pconfig = Paper.book(DataType.SpeechDataListInfo.name)
        pconfig.delete(PrefKey.speechDataListInfo.name)

        ttsPlayer?.shutdown()
        notificationHelper?.hideNotification()
        stopSelf()
    }

    fun next() {
        ttsPlayer?.playNext()
    }

    fun showNotification(title: String, isSpeaking: Boolean, loopMode: TtsPlayer.RepeatMode) {
        notificationHelper?.showNotification(title, isSpeaking, loopMode)
    }

    fun pausePlayCurrent() {
        ttsPlayer?.pause()
    }

    fun replayCurrent() {
        ttsPlayer?.replayCurrent()
    }

    fun previous() {
        ttsPlayer?.playPrevious()
    }

    /**
     * Binder handed to bound clients so they can reach this service directly.
     */
    inner class LocalBinder : Binder() {
        val service: TTSPlayerService
            get() = this@TTSPlayerService
    }

    fun setServiceCallbacks(serviceCallbacks: TtsServiceCallbacks) {
        notificationHelper?.setCallbacks(serviceCallbacks)
        ttsPlayer?.setServiceCallbacks(serviceCallbacks)
    }

    /**
     * Each bind constructs a new player; with nothing stored it starts at index 0 with an empty
     * list.
     */
    override fun onBind(intent: Intent?): IBinder {
        val pconfig = Paper.book(DataType.SpeechDataListInfo.name)
        val speechDataListInfo: SpeechDataListInfo? =
            pconfig.read(PrefKey.speechDataListInfo.name)

        val startIndex = speechDataListInfo?.startSpeechIndex ?: 0
        val speechDataList = speechDataListInfo?.speechDataList ?: arrayListOf()

        // The trailing lambda plays the entry at startIndex through the ttsPlayer field, so it
        // only has an effect once the constructor has returned and the field is assigned.
        ttsPlayer = TtsPlayer(this, startIndex, speechDataList) {
            speechDataList.getOrNull(startIndex)?.let { ttsPlayer?.play(it) }
        }

        return LocalBinder()
    }

    override fun onCreate() {
        super.onCreate()
        notificationHelper = TtsNotificationController(this)
        showNotification("加載中..", false, TtsPlayer.RepeatMode.Normal)
    }

    override fun onDestroy() {
        super.onDestroy()
        ttsPlayer?.shutdown()
        notificationHelper?.hideNotification()
    }

    override fun onStartCommand(startIntent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed.
        return android.app.Service.START_STICKY
    }
}
