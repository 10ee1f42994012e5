// Stand-in for androidx.media3.common.Player (media3 is not served): the members the app calls.
package androidx.media3.common

interface Player {
    var playWhenReady: Boolean
    val playbackState: Int
    val currentMediaItem: MediaItem?
    fun setMediaItem(mediaItem: MediaItem)
    fun prepare()
    fun release()
    fun isCommandAvailable(command: Int): Boolean
    fun setPlaybackSpeed(speed: Float)
    fun addListener(listener: Listener)

    interface Listener {
        fun onPlayerError(error: PlaybackException) {}
    }

    companion object {
        const val STATE_IDLE = 1
        const val STATE_READY = 3
    }
}
