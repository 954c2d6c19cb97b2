/*
 * Handles the player's fullscreen button by moving playback into a new PlayerView added over the
 * activity's content view. On entering fullscreen, it finds the hosting Activity through the
 * context chain and builds the new view with a hidden controller. It stores a FullscreenExitAction
 * in fullscreenExitAction and registers a FullscreenExitListener on that same state. It then hides
 * system bars through the insets controller, fades the view in and detaches the player from
 * playerView. fullscreenState records every press.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageButton

import androidx.appcompat.widget.`Toolbar$1`
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.DpKt
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import com.zenvatix.axp.log

import de.sydevik.teilhabeberatung.R

class VideoFullscreenListener(
    @JvmField val context: Context,
    @JvmField val playerView: PlayerView,
    @JvmField val index: Int,
    @JvmField val player: Lazy<ExoPlayer?>,
    @JvmField val embeddedView: PlayerView,
    @JvmField val fullscreenExitAction: MutableState<Any?>,
    @JvmField val fullscreenState: MutableState<Boolean>
) : PlayerView.FullscreenButtonClickListener {

    /**
     * Runs for both directions of the toggle, but only isFullscreen true builds the view; false
     * just records the new state.
     */
    override fun onFullscreenButtonClick(isFullscreen: Boolean) {
        log("[Video] Fullscreen = " + isFullscreen)
        if (isFullscreen) {
            // Walk up the context wrappers until the hosting activity is found
            var current: Context = context
            while (true) {
                if (current !is ContextWrapper) {
                    // Reaching a context that is not a ContextWrapper means the chain holds no
                    // Activity, and the call ends with IllegalStateException.
                    throw IllegalStateException("no activity")
                }
                if (current is Activity) {
                    val activity: Activity = current
                    val contentView = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
                    val fullscreenButton = contentView.findViewById<ImageButton>(R.id.exo_fullscreen)
                    val window: Window = activity.window
                    val decorView: View = activity.window.decorView
                    val insetsController = `Toolbar$1`(decorView, window)
                    val fullscreenView = PlayerView(context)
                    fullscreenView.setBackgroundColor(-16777216)
                    fullscreenView.useController = true
                    val controller = fullscreenView.controller
                    if (controller != null) {
                        controller.hide()
                    }
                    // The controller starts hidden and does not show itself automatically when
                    // playback starts.
                    fullscreenView.controllerAutoShow = false
                    fullscreenView.resizeMode = 0
                    val exitAction = FullscreenExitAction(
                        index, fullscreenView, player, embeddedView, contentView, insetsController, fullscreenButton
                    )
                    // The action is stored before the listener is set, so the exit listener can
                    // read it from the shared state.
                    fullscreenExitAction.value = exitAction
                    fullscreenView.setFullscreenButtonClickListener(FullscreenExitListener(fullscreenExitAction))
                    // Skips the setter when the view already holds the lazy player's value.
                    if (fullscreenView.player != player.value) {
                        fullscreenView.player = player.value
                    }
                    fullscreenView.layoutParams = FrameLayout.LayoutParams(-1, -1)
                    (insetsController.`this$0` as DpKt).hide(7)
                    val animation: Animation = AlphaAnimation(0.0f, 1.0f)
                    animation.duration = 400L
                    contentView.addView(fullscreenView)
                    fullscreenView.startAnimation(animation)
                    // Throws NullPointerException if the lazy player yields null.
                    val exoPlayer = player.value!!
                    if (playerView === fullscreenView) {
                        break
                    }
                    // Moves the player: it is attached to the fullscreen view and cleared from
                    // playerView, so only one view renders it.
                    fullscreenView.player = exoPlayer
                    playerView.player = null
                    break
                }
                current = current.baseContext
            }
        }
        fullscreenState.value = isFullscreen
    }
}
