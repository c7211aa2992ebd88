/*
 * Shared state for speech playback screens: observable CountingLiveData fields carry the current
 * speech list, transport events and display texts, and the speech rate is persisted in a Paper
 * book so it survives restarts. Writing a rate fires speedChangeEvent so listeners can reread it
 * with speedRate.
 * A checked speech list (speechDataListData) is stored where TTSPlayerService reads it and the
 * service is started and bound; the transport events are relayed to the bound service, and what the
 * service reports through TtsServiceCallbacks is posted to the text, loop and panel channels.
 */
package com.lornemex.campus.lite.main

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver

import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.model.SpeechDataListInfo

import io.paperdb.Paper

class SpeechShareViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver,
    TtsServiceCallbacks, ServiceConnection {
    private var ttsService: TTSPlayerService? = null

    val speakGoData = CountingLiveData<SpeechDataListInfo>()

    fun setSpeakGoData(_speakGo: SpeechDataListInfo) {
        speakGoData.postValue(_speakGo)
    }

    val speechDataListData = CountingLiveData<SpeechDataListInfo>()


    val playEvent = CountingLiveData<Any>()
    val pauseEvent = CountingLiveData<Any>()
    val nextEvent = CountingLiveData<Any>()
    val previousEvent = CountingLiveData<Any>()
    val closeEvent = CountingLiveData<Any>()
    val loopEvent = CountingLiveData<Any>()
    val speedChangeEvent = CountingLiveData<Any>()

    val titleText = CountingLiveData<String>()
    val contentText = CountingLiveData<String>()
    val statusText = CountingLiveData<String>()

    //loop mode
    val loopModeData = CountingLiveData<TtsPlayer.RepeatMode>()

    val reloadEvent = CountingLiveData<Any>()
    val refreshEvent = CountingLiveData<Any>()
    val dismissEvent = CountingLiveData<Any>()


    /**
     * Offered speech rates; index 1 (1.2f) is the fallback when no rate has been saved.
     */
    val speedRates = arrayListOf(1.8f, 1.2f, 0.7f)

    fun saveSpeedRate(_speed: Float) {
        val pconfig = Paper.book(DataType.SpeechSpeedInfo.name)
        pconfig.write(PrefKey.speedRate.name, _speed)
        // Posts null as a bare signal, so observers must reread the rate with speedRate rather
        // than use the delivered value.
        speedChangeEvent.postValue(null)
    }

    val speedRate: Float
        get() {
            val pconfig = Paper.book(DataType.SpeechSpeedInfo.name)
            val speedRate: Float? = pconfig.read(PrefKey.speedRate.name)
            return speedRate ?: speedRates[1]
        }

    init {
        speechDataListData.observeForever { startSpeech(it) }
        playEvent.observeForever { ttsService?.replayCurrent() }
        pauseEvent.observeForever { ttsService?.pausePlayCurrent() }
        nextEvent.observeForever { ttsService?.next() }
        previousEvent.observeForever { ttsService?.previous() }
        loopEvent.observeForever { ttsService?.changeLoopMode() }
        speedChangeEvent.observeForever { ttsService?.updateSpeed() }
        closeEvent.observeForever {
            ttsService?.closeService()
            unbindService()
        }
    }

    /**
     * A running service is closed first (which also clears the stored list), then the new list is
     * stored for TTSPlayerService.onBind, which builds a player that starts at startSpeechIndex.
     */
    private fun startSpeech(info: SpeechDataListInfo) {
        ttsService?.closeService()
        unbindService()
        Paper.book(DataType.SpeechDataListInfo.name).write(PrefKey.speechDataListInfo.name, info)
        val context = getApplication<Application>()
        val intent = Intent(context, TTSPlayerService::class.java)
        context.startService(intent)
        context.bindService(intent, this, Context.BIND_AUTO_CREATE)
    }

    private fun unbindService() {
        if (ttsService != null) getApplication<Application>().unbindService(this)
        ttsService = null
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        ttsService = (binder as TTSPlayerService.LocalBinder).service
        ttsService?.setServiceCallbacks(this)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        ttsService = null
    }

    override fun onPlayRequested() = reloadEvent.postValue(null)

    override fun onPauseRequested() = refreshEvent.postValue(null)

    override fun onTitleChanged(title: String) = titleText.postValue(title)

    override fun onContentChanged(content: String) = contentText.postValue(content)

    override fun onStatusChanged(status: String) = statusText.postValue(status)

    override fun onLoopModeChanged(loopMode: TtsPlayer.RepeatMode) = loopModeData.postValue(loopMode)

    /**
     * The notification's close has already shut the service down; the panel is hidden.
     */
    override fun close() {
        unbindService()
        dismissEvent.postValue(null)
    }

    /**
     * The service keeps playing (it was started as well as bound) under its notification.
     */
    override fun onCleared() {
        unbindService()
    }


}
