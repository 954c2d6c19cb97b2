/*
 * Handles the inline player's fullscreen button. On entry it unwraps the context to its Activity,
 * builds a black PlayerView that fills the content root, hides the system bars, fades the view in
 * and hands it the ExoPlayer. A FullscreenTransition stored in the shared transition state is
 * reached from the new view's own button through FunctionStateDispatcher, so pressing that button
 * runs the fade-out that reverses these steps. inFullscreen is written on every click, whether
 * entering or leaving.
 */
package com.zenvatix.axp.ui.video

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.compose.runtime.MutableState
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT
import androidx.media3.ui.PlayerView
import com.zenvatix.axp.log
import de.sydevik.teilhabeberatung.R

@UnstableApi
internal class FullscreenButtonListener(
    private val context: Context,
    private val videoView: PlayerView,
    private val playerId: Int,
    private val exoPlayer: Lazy<ExoPlayer?>,
    private val inlineView: PlayerView,
    private val transition: MutableState<Any?>,
    private val inFullscreen: MutableState<Boolean>
) : PlayerView.FullscreenButtonClickListener {
    override fun onFullscreenButtonClick(isFullScreen: Boolean) {
        log("[Video] Fullscreen = $isFullScreen")
        if (isFullScreen) {
            // Get activity reference
            var context = context
            // Walks the ContextWrapper chain through baseContext and stops at the first Activity;
            // if the chain ends at a non-wrapper, the check after the loop throws.
            while (context is ContextWrapper) {
                context = if (context is Activity) {
                    // android.R.id.content is the window's content root, and !! throws if it is
                    // missing.
                    val activityRoot = context.window.decorView.findViewById<ViewGroup>(
                        android.R.id.content
                    )!!
                    // This lookup runs before the new view is added, so it finds a button already
                    // in the hierarchy, or null.
                    val fullscreenButton: ImageButton? = activityRoot.findViewById(
                        R.id.exo_fullscreen
                    )
                    val windowInsetsController = WindowInsetsControllerCompat(context.window, context.window.decorView)
                    // This uses the constructor's context, because the local variable shadows it.
                    // The controller starts hidden without auto-show, so the overlay opens on the
                    // bare video.
                    PlayerView(this.context).apply {
                        setBackgroundColor(Color.BLACK)
                        useController = true
                        hideController()
                        setControllerAutoShow(false)
                        resizeMode = RESIZE_MODE_FIT
                    }.also { fullscreenView ->
                        // Fade-out transition used when leaving fullscreen
                        transition.value = FullscreenTransition(
                            playerId = playerId,
                            fullscreenView = fullscreenView,
                            exoPlayer = exoPlayer,
                            videoView = fullscreenView,
                            inlineView = inlineView,
                            activityRoot = activityRoot,
                            windowInsetsController = windowInsetsController,
                            fullscreenButton = fullscreenButton
                        )
                        // The dispatcher calls whatever transition.value holds at click time,
                        // which is the FullscreenTransition just stored. Because that transition
                        // was given this new view as its videoView, its fade-out moves the player
                        // from here back to inlineView.
                        fullscreenView.setFullscreenButtonClickListener(
                            FunctionStateDispatcher(transition)
                        )
                        // This avoids reassigning the view to a player it already has.
                        if (fullscreenView.player != exoPlayer.value) fullscreenView.player = exoPlayer.value
                        fullscreenView.layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                        // The bars stay hidden until FullscreenAnimationListener shows them after
                        // the fade-out.
                        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
                        // The fade runs from 0 to 1 over 400 ms, the same length as the fade-out
                        // in FullscreenTransition.
                        val fadeInAnimation = AlphaAnimation(0f, 1f)
                        fadeInAnimation.duration = 400
                        // The view is attached before startAnimation, so the fade is drawn inside
                        // the content root.
                        activityRoot.addView(fullscreenView)
                        fullscreenView.startAnimation(fadeInAnimation)
                    }.also {
                        // !! throws if the lazy player is null. The new view already got the
                        // player above, so the step that matters here is clearing this listener's
                        // videoView, which is skipped when it is the same view.
                        val player = exoPlayer.value!!
                        if (this.videoView !== it) {
                            it.player = player
                            this.videoView.player = null
                        }
                    }
                    // break leaves context holding the Activity, because the assignment never
                    // completes, so the check below passes.
                    break
                } else context.baseContext
            }
            // This is reached with a non-Activity only when the wrapper chain ran out.
            if (context !is Activity) throw IllegalStateException("no activity")
        }
        inFullscreen.value = isFullScreen
    }
}
