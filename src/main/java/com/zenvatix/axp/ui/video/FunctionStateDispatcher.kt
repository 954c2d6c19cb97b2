/*
 * Forwards callbacks to the function currently held in a shared MutableState, so the target can be
 * swapped after the listener is registered.
 */
package com.zenvatix.axp.ui.video

import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.MutableState
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView

@UnstableApi
class FunctionStateDispatcher(
    private val state: MutableState<Any?>
) : ActivityResultCallback<Any?>, PlayerView.FullscreenButtonClickListener {
    /**
     * The cast fails if the state holds null or anything other than a one-argument function.
     */
    override fun onActivityResult(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        (state.value as (Any?) -> Unit).invoke(result)
    }

    /**
     * isFullScreen is ignored, and the stored no-argument function decides what happens.
     */
    override fun onFullscreenButtonClick(isFullScreen: Boolean) =
        @Suppress("UNCHECKED_CAST")
        (state.value as () -> Unit).invoke()
}
