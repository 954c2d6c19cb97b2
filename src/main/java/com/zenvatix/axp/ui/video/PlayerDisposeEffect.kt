/*
 * Runs when the player's Compose effect leaves. It saves the current position and playing flag
 * under playerId, then pauses the player unless fullscreen is active.
 */
package com.zenvatix.axp.ui.video

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import com.zenvatix.axp.log

@UnstableApi
internal class PlayerDisposeEffect(
    private val playerId: Int,
    private val exoPlayer: Lazy<ExoPlayer?>,
    private val inFullscreen: MutableState<Boolean>
) : DisposableEffectResult {
    override fun dispose() {
        log("[Video] Disposing legacy view for player $playerId")
        // Both values are read before pausing, so the stored flag reflects playback at disposal.
        val isPlaying = exoPlayer.value?.isPlaying == true
        val position = exoPlayer.value?.currentPosition ?: 0L
        VideoState.storeState(
            id = playerId,
            position = position,
            playing = isPlaying
        )
        // In fullscreen the player lives on the overlay view, so it keeps playing.
        if (!inFullscreen.value) {
            exoPlayer.value?.playWhenReady = false
        }
    }
}
