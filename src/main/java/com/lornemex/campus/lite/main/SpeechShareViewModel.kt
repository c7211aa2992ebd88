/*
 * Shared state for speech playback screens: observable CountingLiveData fields carry the current
 * speech list, transport events and display texts, and the speech rate is persisted in a Paper
 * book so it survives restarts. Writing a rate fires speedChangeEvent so listeners can reread it
 * with getSpeedRate.
 */
package com.lornemex.campus.lite.main

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel

import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.model.SpeechDataListInfo

import io.paperdb.Paper

class SpeechShareViewModel : ViewModel(), LifecycleObserver {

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
        // Posts null as a bare signal, so observers must reread the rate with getSpeedRate rather
        // than use the delivered value.
        speedChangeEvent.postValue(null)
    }

    fun getSpeedRate(): Float {
        val pconfig = Paper.book(DataType.SpeechSpeedInfo.name)
        val speedRate: Float? = pconfig.read(PrefKey.speedRate.name)
        return speedRate ?: speedRates[1]
    }


}
