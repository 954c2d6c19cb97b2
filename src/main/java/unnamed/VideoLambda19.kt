/*
 * Runs one of two no-argument actions, chosen by which public constructor built the instance. The
 * primary constructor stores everything in untyped slots; each secondary constructor fixes the
 * classId and the slot order, and invoke casts the slots back in that order. Branch 0 saves the
 * player's position and playing flag, then fades the inline player view out with a listener. The
 * other branch toggles one accordion section and launches a coroutine when the section opens.
 */
package unnamed

import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageButton
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.zenvatix.axp.ui.AccordionSectionCoroutine
import com.zenvatix.axp.ui.AccordionState
import com.zenvatix.axp.ui.PageContext
import com.zenvatix.axp.ui.video.VideoState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VideoLambda19
private constructor(
    @JvmField val classId: Int,
    @JvmField val index: Int,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?,
    @JvmField val captured4: Any?,
    @JvmField val captured5: Any?,
    @JvmField val captured6: Any?
) : Function0<Any?> {

    constructor(
        index: Int,
        playerView: PlayerView,
        player: Lazy<ExoPlayer?>,
        fullscreenView: PlayerView,
        container: ViewGroup,
        extraButtonView: Any,
        fullScreenBtn: ImageButton
    ) : this(0, index, playerView, player, fullscreenView, container, extraButtonView, fullScreenBtn)

    constructor(
        state: AccordionState,
        index: Int,
        lastExpanded: Ref.IntRef,
        scope: CoroutineScope,
        formValues: Map<*, *>,
        flag: Ref.BooleanRef,
        context: PageContext
    ) : this(1, index, state, scope, lastExpanded, formValues, flag, context)

    @Suppress("UNCHECKED_CAST")
    public override fun invoke(): Any? =
        when (classId) {
            0 -> {
                val playerView = captured1 as PlayerView
                val player = captured2 as Lazy<ExoPlayer?>
                val fullscreenView = captured3 as PlayerView
                val container = captured4 as ViewGroup
                val extraButtonView = captured5
                val fullScreenBtn = captured6 as ImageButton
                val isPlaying = player.value?.isPlaying ?: false
                // The state is stored under this index before the fade starts; if the lazy player
                // yields null, position 0 and not playing are stored.
                VideoState.storeState(index, player.value?.currentPosition ?: 0L, isPlaying)
                val alphaAnimation: Animation = AlphaAnimation(1.0f, 0.0f)
                alphaAnimation.setAnimationListener(FullscreenAnimationListener(
                    playerView,
                    fullscreenView,
                    container,
                    extraButtonView,
                    fullScreenBtn,
                    player
                ))
                // The fade runs from fully opaque to transparent over 400 ms on the inline player
                // view.
                alphaAnimation.duration = 400L
                playerView.startAnimation(alphaAnimation)
                Unit
            }

            else -> {
                val state = captured1 as AccordionState
                val lastExpanded = captured3 as Ref.IntRef
                val scope = captured2 as CoroutineScope
                val formValues = captured4 as Map<*, *>
                val flag = captured5 as Ref.BooleanRef
                val context = captured6 as PageContext
                AccordionState.requireValidSection(index)
                val expandedSectionsState = state.expandedSectionsState
                // Opening a collapsed section clears the others first in single-selection mode, so
                // at most one stays open. The section is then recorded as the last expanded one
                // before the coroutine launches.
                if (!expandedSectionsState.contains(index)) {
                    if (state.isSingleSelection) {
                        expandedSectionsState.clear()
                    }
                    expandedSectionsState.add(index)
                    lastExpanded.element = index
                    scope.launch(block = AccordionSectionCoroutine(lastExpanded, formValues, flag, context))
                } else {
                    // Collapsing a section launches no coroutine and leaves lastExpanded
                    // unchanged.
                    expandedSectionsState.remove(index)
                }
                Unit
            }
        }

}
