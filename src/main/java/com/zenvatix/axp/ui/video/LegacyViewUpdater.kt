/*
 * Configures a Compose-hosted PlayerView on each update. It binds the shared ExoPlayer unless
 * fullscreen owns it, replaces the focus listener, sets the controller timeout and installs or
 * clears an accessibility description.
 */
package com.zenvatix.axp.ui.video

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.zenvatix.axp.log

@UnstableApi
class LegacyViewUpdater(
    private val view: PlayerView,
    private val playerId: Int,
    private val timeoutMs: Int?,
    private val description: String?,
    private val exoPlayer: Lazy<ExoPlayer?>,
    private val inFullscreen: MutableState<Boolean>
) : (PlayerView) -> Unit {
    override fun invoke(playerView: PlayerView) {
        log("[Video] Updating legacy view for player $playerId/${view.player} (${exoPlayer.value})")
        // This is skipped in fullscreen because the overlay view holds the player then, and
        // binding it here would pull it back.
        if (view.player != exoPlayer.value && !inFullscreen.value) {
            view.player = exoPlayer.value
        }
        // Install a focus change listener that does nothing
        view.onFocusChangeListener = NoOpFocusChangeListener()
        // A null timeout falls back to 5000 ms.
        view.setControllerShowTimeoutMs(timeoutMs ?: 5000)
        // also returns the non-null description, so the elvis branch runs only when description is
        // null. In that case the delegate is removed.
        description?.also { d: String ->
            ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // This is set after super so the given text replaces any description super
                    // filled in.
                    info.contentDescription = d
                }
            })
        } ?: ViewCompat.setAccessibilityDelegate(view, null)
    }
}
