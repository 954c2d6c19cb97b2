/*
 * Bridges PlayerView fullscreen clicks and activity results to whatever function is held in state,
 * reading state.value afresh at each callback.
 */
package unnamed

import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.MutableState
import androidx.media3.ui.PlayerView

class VideoLambda20(@JvmField val state: MutableState<*>) : PlayerView.FullscreenButtonClickListener,
    ActivityResultCallback<Any?> {

    @Suppress("UNCHECKED_CAST")
    public override fun onActivityResult(it: Any?) {
        (state.value as Function1<Any?, Any?>).invoke(it)
    }

    @Suppress("UNCHECKED_CAST")
    public override fun onFullscreenButtonClick(isFullScreen: Boolean) {
        (state.value as Function0<Any?>).invoke()
    }
}
