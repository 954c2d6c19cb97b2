/*
 * Runs when the fullscreen view's button is pressed. It first saves the player's position and play
 * state under playerId, then fades fullscreenView out over 400 ms. The FullscreenAnimationListener
 * it attaches performs the hand-back when the fade ends, so the player moves to inlineView only
 * after the overlay is invisible.
 */
package com.zenvatix.axp.ui.video

import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageButton
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

@UnstableApi
internal class FullscreenTransition(
    private val playerId: Int,
    private val fullscreenView: PlayerView,
    private val exoPlayer: Lazy<ExoPlayer?>,
    private val videoView: PlayerView,
    private val inlineView: PlayerView,
    private val activityRoot: ViewGroup,
    private val windowInsetsController: WindowInsetsControllerCompat,
    private val fullscreenButton: ImageButton?
) : () -> Unit {
    /**
     * When the lazy player is null, the state is stored with position 0 and not playing.
     */
    override fun invoke() {
        // Store position and playing state of the player
        VideoState.storeState(
            id = playerId,
            position = exoPlayer.value?.currentPosition ?: 0L,
            playing = exoPlayer.value?.isPlaying == true
        )
        val fadeOutAnimation = AlphaAnimation(1f, 0f)
        // Here videoView is the view faded out, and inlineView receives the player once the fade
        // ends.
        fadeOutAnimation.setAnimationListener(
            FullscreenAnimationListener(
                fullscreenView = videoView,
                videoView = inlineView,
                activityRoot = activityRoot,
                windowInsetsController = windowInsetsController,
                fullscreenButton = fullscreenButton,
                exoPlayer = exoPlayer
            )
        )
        fadeOutAnimation.duration = 400
        // The animated view is fullscreenView, while the listener removes videoView. As
        // FullscreenButtonListener builds this object, both are the same overlay view.
        fullscreenView.startAnimation(fadeOutAnimation)
    }
}
