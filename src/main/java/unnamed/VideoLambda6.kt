/*
 * A Function1 whose two constructors set classId and fill three untyped fields, which invoke casts
 * back per branch. Id 0 points a PlayerView at a lazy ExoPlayer unless fullscreen is on. Id 1
 * receives a measured IntSize, stores its height in a map under index and may clear a shared Int
 * ref.
 */
package unnamed

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.zenvatix.axp.log
import kotlin.jvm.internal.Ref

class VideoLambda6 : Function1<Any?, Any?> {
    val classId: Int
    val target: Any
    val holder: Any
    val index: Int
    val extra: Any

    constructor(state: MutableTransitionState<Boolean>, ref: Ref.IntRef, index: Int, map: MutableMap<Int, Int>) {
        classId = 1
        target = state
        holder = ref
        this.index = index
        extra = map
    }

    constructor(view: PlayerView, index: Int, exoPlayer: Lazy<ExoPlayer?>, inFullscreen: MutableState<Boolean>) {
        classId = 0
        target = view
        this.index = index
        holder = exoPlayer
        extra = inFullscreen
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> {
                val view = target as PlayerView
                val exoPlayer = holder as Lazy<ExoPlayer?>
                val inFullscreen = extra as MutableState<Boolean>
                val player = view.player
                val value = exoPlayer.value
                log("[Video] Updating legacy view for player $index/$player ($value)")
                // The view is rebound only when its player differs and fullscreen is off. Reading
                // value also creates the player if it was not made yet.
                if (view.player != exoPlayer.value && !inFullscreen.value) {
                    view.player = exoPlayer.value
                }
                return Unit
            }
            else -> {
                val state = target as MutableTransitionState<Boolean>
                val ref = holder as Ref.IntRef
                val map = extra as MutableMap<Int, Int>
                val size = p1 as IntSize
                // The ref is cleared to -1 only once the transition is idle at true and the ref
                // still names this index. For example, ref 2 with index 2 gives -1, while index 3
                // leaves the ref at 2. The height is stored in either case.
                if (state.isIdle && state.targetState && ref.element == index) {
                    ref.element = -1
                }
                map[index] = size.height
                return Unit
            }
        }
    }
}
