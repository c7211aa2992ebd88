/*
 * Callbacks through which the TTS service and its notification report playback requests, text
 * changes, repeat mode and closing.
 */
package com.lornemex.campus.lite.main

interface TtsServiceCallbacks {
    fun onPlayRequested()
    fun onPauseRequested()
    fun onTitleChanged(title: String)
    fun onContentChanged(content: String)
    fun onStatusChanged(status: String)
    fun onLoopModeChanged(loopMode:TtsPlayer.RepeatMode)
    fun close()
}
