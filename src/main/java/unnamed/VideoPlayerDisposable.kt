/*
 * Effect cleanup for an inline player view: it saves the player's position and playing flag in
 * VideoState under playerId, then pauses unless fullscreen is on.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import com.zenvatix.axp.log
import com.zenvatix.axp.ui.video.VideoState

class VideoPlayerDisposable(
    val playerId: Int,
    val exoPlayer: Lazy<ExoPlayer?>,
    val inFullscreen: MutableState<Boolean>,
) : DisposableEffectResult {

    override fun dispose() {
        log("[Video] Disposing legacy view for player $playerId")
        // Reading value may create the player. A null player is stored as position 0 and not
        // playing.
        val isPlaying = exoPlayer.value?.isPlaying ?: false
        VideoState.storeState(playerId, exoPlayer.value?.currentPosition ?: 0L, isPlaying)
        // Keep playing when the player has moved to the fullscreen view
        if (!inFullscreen.value) {
            exoPlayer.value?.playWhenReady = false
        }
    }
}
