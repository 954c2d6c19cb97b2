/*
 * When the animation it listens to ends, this returns playback from the fullscreen PlayerView to
 * the inline one, removes the fullscreen view from the activity root, calls show(7) on the object
 * behind windowInsetsController and clicks the fullscreen button.
 */
package unnamed

import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageButton
import androidx.appcompat.widget.`Toolbar$1`
import androidx.compose.ui.unit.DpKt
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

class FullscreenAnimationListener(
    val fullscreenView: PlayerView,
    val videoView: PlayerView,
    val activityRoot: ViewGroup,
    val windowInsetsController: `Toolbar$1`,
    val fullscreenButton: ImageButton,
    val exoPlayer: Lazy<ExoPlayer?>,
) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation?) {
        // Reading value creates the player if needed, and a null result throws here.
        val player = exoPlayer.value!!
        // Hand the player back to the inline view
        if (fullscreenView != videoView) {
            // This is skipped when both fields are the same view, so that view keeps its player.
            videoView.player = player
            fullscreenView.player = null
        }
        activityRoot.removeView(fullscreenView)
        (windowInsetsController.`this$0` as DpKt).show(7)
        fullscreenButton.callOnClick()
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationStart(animation: Animation?) {
    }
}
