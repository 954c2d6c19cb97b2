/*
 * Finishes leaving fullscreen once the fade-out animation ends. It moves the ExoPlayer from the
 * faded view to the inline view, detaches the faded view from the content root and shows the
 * system bars again. Only onAnimationEnd does any work.
 */
package com.zenvatix.axp.ui.video

import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageButton
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.minusAssign
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

@UnstableApi
internal class FullscreenAnimationListener(
    private val fullscreenView: PlayerView,
    private val videoView: PlayerView,
    private val activityRoot: ViewGroup,
    private val windowInsetsController: WindowInsetsControllerCompat,
    private val fullscreenButton: ImageButton?,
    private val exoPlayer: Lazy<ExoPlayer?>
) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation) {
        // !! throws if the lazy player resolves to null, and it is resolved before any view is
        // changed.
        val player = exoPlayer.value!!
        // Move the player back from the fullscreen view to the inline view
        if (fullscreenView !== videoView) {
            // This is skipped when both properties are the same view, because clearing
            // fullscreenView afterwards would then also unbind the view that just got the player.
            videoView.player = player
            fullscreenView.player = null
        }
        // The minusAssign operator removes the view from the group, and this runs only after the
        // fade has made it invisible.
        activityRoot -= fullscreenView
        // This undoes the hide done when fullscreen was entered.
        windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
        // The button was looked up in activityRoot before the overlay view was added, so it is one
        // already in the content tree and not the overlay's own button; nothing happens when none
        // was found.
        fullscreenButton?.callOnClick()
    }

    override fun onAnimationStart(animation: Animation?) {}
}
