/*
 * Supplies a DisposableEffect body that ignores its scope and returns a new PlayerDisposeEffect,
 * built from the player index, lazy player and boolean state, on each invocation.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import com.zenvatix.axp.ui.video.PlayerDisposeEffect

class VideoPlayerDisposeEffect(
    @JvmField val index: Int,
    @JvmField val player: Lazy<ExoPlayer?>,
    @JvmField val state: MutableState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return PlayerDisposeEffect(index, player, state)
    }
}
