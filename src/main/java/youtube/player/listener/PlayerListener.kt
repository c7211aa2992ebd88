/*
 * Contract for driving a video player: play, pause, seek, load or cue a video at a start second,
 * and handle state or error events.
 */
package youtube.player.listener

import youtube.player.core.api.listener.event.PlayerEvent

interface PlayerListener {
    fun play()
    fun pause()
    fun seekTo(time:Float)
    fun loadVideo(videoId:String,startSeconds: Float)
    fun cueVideo(videoId:String,startSeconds: Float)
    fun handleState(state : PlayerEvent):Boolean
    fun handleError(error: PlayerEvent):Boolean
}
