// Stand-in for androidx.media3.exoplayer.ExoPlayer and its Builder (media3 is not served): it keeps the
// media item it is given and its play state, and decodes nothing.
package androidx.media3.exoplayer

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player

class ExoPlayer private constructor() : Player {
    override var playWhenReady = false
    override var playbackState = Player.STATE_IDLE
        private set
    override var currentMediaItem: MediaItem? = null
        private set

    override fun setMediaItem(mediaItem: MediaItem) {
        currentMediaItem = mediaItem
    }

    override fun prepare() {
        if (currentMediaItem != null) playbackState = Player.STATE_READY
    }

    override fun release() {
        playbackState = Player.STATE_IDLE
    }

    var playbackSpeed = 1f
        private set

    /**
     * Every command is reported as available here, whereas a real ExoPlayer's answer depends on
     * its state and media.
     */
    override fun isCommandAvailable(command: Int) = true

    override fun setPlaybackSpeed(speed: Float) {
        playbackSpeed = speed
    }

    val listeners = mutableListOf<Player.Listener>()

    override fun addListener(listener: Player.Listener) {
        listeners.add(listener)
    }

    class Builder(val context: Context) {
        private var buildCalled = false

        fun build(): ExoPlayer {
            check(!buildCalled)
            buildCalled = true
            return ExoPlayer()
        }
    }
}
