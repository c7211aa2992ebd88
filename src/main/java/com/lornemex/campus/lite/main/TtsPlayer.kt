/*
 * Reads a list of speech items aloud with Android's TextToSpeech, tracking the current index and
 * moving through the list according to a repeat mode. play() resets the chunk queue, splits the
 * item's content into pieces under the engine's length limit and speaks the first one. The
 * utterance listener's onDone then speaks each remaining piece and, once the queue is empty, calls
 * playNext(). Play, pause and mode changes also refresh the service notification and forward state
 * to the optional callbacks. The engine is created in init and reports readiness through
 * initSuccessEvent.
 */
package com.lornemex.campus.lite.main

import android.os.Build
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.lornemex.campus.lite.data.DataType
import com.lornemex.campus.lite.data.PrefKey
import com.lornemex.campus.lite.model.SpeechData
import io.paperdb.Paper
import java.util.Locale

/**
 * 處理語音播放的類別，包括播放、暫停、上一條與下一條語音。
 *
 * @property ttsService TTS播放服務類別。
 * @property currentIndex 當前播放的語音索引。
 * @property speechDataList 語音數據列表。
 * @property initSuccessEvent 語音服務初始化成功的回調。
 */
class TtsPlayer(
    private val ttsService: TTSPlayerService,
    private var currentIndex: Int,
    private var speechDataList: List<SpeechData>,
    private val initSuccessEvent: () -> Unit
) {
    private var callbacks: TtsServiceCallbacks? = null
    private var tts: TextToSpeech? = null
    /**
     * Pending pieces of the current item; element 0 is the one being spoken, and it is removed
     * after its speak call is issued.
     */
    private val textChunks = mutableListOf<String>()
    private val enginePackage = "com.google.android.tts"
    /**
     * Only index 1 is read, as the fallback rate of 1.2 when nothing is stored.
     */
    private val speedRates = arrayListOf(1.8f, 1.2f, 0.7f)
    private var repeatMode = RepeatMode.Normal

    /**
     * 讀取播放速度的設定。
     *
     * @return 播放速度。
     */
    private fun readSpeedRate(): Float {
        // Reads the saved rate from the Paper book named after DataType.SpeechSpeedInfo; a missing
        // entry falls back to 1.2.
        return Paper.book(DataType.SpeechSpeedInfo.name).read<Float>(PrefKey.speedRate.name)
            ?: speedRates[1]
    }

    /**
     * 將輸入的文字內容分割成小段以適應TTS的限制。
     *
     * @param inputText 輸入的文字內容。
     */
    private fun splitIntoChunks(inputText: String) {
        var text = inputText
        if (text.length > 3999) {
            val maxLength = 3999
            val realCount = (text.length - 1) / maxLength
            // Example: 8000 characters gives realCount 2, so three passes add pieces of 3999, 3999
            // and 2 characters; text of 3999 or fewer takes the else branch as one piece.
            for (i in 0..realCount) {
                if (text.length > maxLength) {
                    textChunks.add(text.substring(0, maxLength))
                    text = text.substring(maxLength, text.length)
                } else {
                    textChunks.add(text.substring(0, text.length))
                }
            }
        } else {
            textChunks.add(text)
        }
    }

    /**
     * 初始化TTS引擎。
     */
    private fun initTts() {
        // The init callback runs asynchronously; rate, language and listener are set only on
        // SUCCESS, and initSuccessEvent is not called otherwise.
        tts = TextToSpeech(ttsService) { status ->
            if (status == TextToSpeech.SUCCESS) {
                tts?.setSpeechRate(readSpeedRate()) //語速
                tts?.language = Locale.TAIWAN
                tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                    override fun onStart(utteranceId: String) {
                    }

                    override fun onDone(utteranceId: String) {
                        synchronized(textChunks) {
                            try {
                                if (textChunks.isNotEmpty()) {
                                    speakFirstChunk()
                                    // Element 0 is spoken before it is removed, so the removed piece
                                    // is the one just queued.
                                    textChunks.removeAt(0)
                                } else {
                                    // An empty queue means the whole item has finished.
                                    playNext()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    override fun onError(utteranceId: String) {
                    }
                })
                initSuccessEvent()
            }
        }
    }

    /**
     * 播放第一小段文字內容。
     *
     * @return 成功送出朗讀時為0，否則為-1。
     */
    private fun speakFirstChunk(): Int {
        var speechNum : Int? = null
        // Speech is issued only when the device's default engine is the package held in
        // enginePackage; otherwise -1 is returned and nothing is spoken.
        if (tts?.defaultEngine == enginePackage) {
            speechNum = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tts?.speak(textChunks[0], TextToSpeech.QUEUE_FLUSH, null, "UniqueID")
            } else {
                // Before Lollipop the utterance ID goes in a params map; an ID is what makes the
                // progress listener's onDone fire.
                @Suppress("DEPRECATION") val params = HashMap<String, String>()
                params.put(
                    TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
                    "UniqueID"
                )
                tts?.speak(
                    textChunks[0],
                    TextToSpeech.QUEUE_FLUSH,
                    params
                )
            }
            // Only TextToSpeech.ERROR (-1) maps to -1; any other result counts as queued.
            return if(speechNum != null && speechNum == -1) -1 else 0
        }
        return -1
    }

    /**
     * 切換重複模式
     */
    fun toggleRepeatMode(){
        // Cycles Normal, then Single, then Loop, then back to Normal.
        repeatMode = when(repeatMode){
            RepeatMode.Normal -> RepeatMode.Single
            RepeatMode.Single -> RepeatMode.Loop
            RepeatMode.Loop -> RepeatMode.Normal
        }
        val title = speechDataList.getOrNull(currentIndex)?.title ?: ""
        val playState = tts?.isSpeaking ?: false
        ttsService.showNotification(title, playState, repeatMode)
        callbacks?.onLoopModeChanged(repeatMode)
    }

    /**
     * 播放指定的語音數據。
     *
     * @param speechData 要播放的語音數據。
     */
    fun play(speechData: SpeechData) {
        if (tts?.isSpeaking == true) {
            tts?.stop()
        }
        ttsService.showNotification(speechData.title, true, repeatMode)
        callbacks?.onPlayRequested()
        callbacks?.onTitleChanged(speechData.title)
        callbacks?.onStatusChanged(speechData.speechDetailContent)
        callbacks?.onContentChanged(speechData.nowSpeechTitleText)
        synchronized(textChunks) {
            textChunks.clear()
            splitIntoChunks(speechData.speechContent)
            val playResult = speakFirstChunk()
            // The first piece is dropped only when it was queued, so a failed speak leaves the queue
            // intact.
            if(playResult == 0) textChunks.removeAt(0)
        }
    }

    /**
     * 暫停當前播放的語音。
     */
    fun pause() {
        // Acts only while the engine reports speaking; otherwise the notification and callbacks
        // are left unchanged.
        if (tts?.isSpeaking == true) {
            tts?.stop()
            ttsService.showNotification(speechDataList[currentIndex].title, false, repeatMode)
            callbacks?.onPauseRequested()
        }
    }

    /**
     * 重新播放當前語音。
     */
    fun replayCurrent() {
        speechDataList.getOrNull(currentIndex)?.let { play(it) }
    }

    /**
     * 釋放TTS引擎和相關資源。
     */
    fun shutdown() {
        textChunks.clear()
        tts?.stop()
        tts?.shutdown()
    }

    /**
     * 更新語音朗讀速度
     */
    fun updateSpeechRate(){
        tts?.setSpeechRate(readSpeedRate()) //語速
    }

    /**
     * 設定TTS服務回調，用於通知播放狀態的變化。
     */
    fun setServiceCallbacks(serviceCallbacks: TtsServiceCallbacks) {
        callbacks = serviceCallbacks
    }

    /**
     * 播放下一條語音。
     */
    fun playNext() {
        if (speechDataList.isNotEmpty()) {
            if (repeatMode != RepeatMode.Single) {
                // Single keeps the index, so the same item plays again.
                currentIndex++
            }

            if (speechDataList.size > currentIndex && currentIndex >= 0) {
                play(speechDataList[currentIndex])
            } else if (repeatMode == RepeatMode.Loop) {
                currentIndex = 0
                play(speechDataList[currentIndex])
            } else {
                // Example with three items in Normal mode: index 2 becomes 3, which is out of
                // range, so it steps back to 2 and playback is shown as paused.
                currentIndex--
                if (tts?.isSpeaking == true) {
                    pause()
                } else {
                    ttsService.showNotification(speechDataList[currentIndex].title, false, repeatMode)
                    callbacks?.onPauseRequested()
                }
            }
        }
    }

    /**
     * 播放前一條語音。
     */
    fun playPrevious() {
        if (speechDataList.isNotEmpty()) {
            if (repeatMode != RepeatMode.Single) {
                currentIndex--
            }

            if (speechDataList.size > currentIndex && currentIndex >= 0) {
                play(speechDataList[currentIndex])
            } else {
                // There is no wrap to the end: from index 0 the index goes to -1, returns to 0,
                // and playback pauses.
                currentIndex++
                pause()
            }
        }
    }

    /**
     * 初始化 TTS 引擎。
     */
    init {
        // Placed after all property initializers, so textChunks and the other fields exist before
        // the engine is created.
        initTts()
    }

    enum class RepeatMode{
        Normal,
        Single,
        Loop
    }
}
