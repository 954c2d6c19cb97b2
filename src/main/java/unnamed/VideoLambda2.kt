/*
 * Provides three no-argument computations chosen by classId. Branch 0 returns the ExoPlayer cached
 * under an id in VideoState.playerInstances, creating one when absent and evicting the least
 * recently retrieved player once more than five are held. Branch 1 derives a scrollbar thumb
 * position and size from a LazyListState's visible items, packs both floats into a
 * ScrollbarStateValue, and returns null when nothing can be measured. The final branch builds one
 * map-kind serial descriptor per element name of a given descriptor.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.media3.exoplayer.ExoPlayer
import com.zenvatix.axp.log
import com.zenvatix.axp.ui.scrollbar.ScrollbarStateValue
import com.zenvatix.axp.ui.video.VideoState
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

@OptIn(InternalSerializationApi::class)
class VideoLambda2(
    @JvmField val captured1: Any?,
    @JvmField val capturedInt: Int,
    @JvmField val classId: Int,
    @JvmField val captured2: Any?
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(): Any? =
        when (classId) {
            0 -> {
                val context = captured1 as Context
                val uri = captured2 as Uri
                val id = capturedInt
                // The factory is built on every call but only invoked when no cached entry matches
                // this id.
                val createPlayer = VideoLambda17(0, context, uri)
                log("[Video] Retrieving player $id")
                val playerInstances = VideoState.playerInstances
                val playerState = playerInstances.firstOrNull { it.id == id }
                if (playerState != null) {
                    // Refreshing the timestamp on every retrieval is what makes eviction pick the
                    // least recently used player, not the oldest created one.
                    playerState.lastRetrieved = System.currentTimeMillis()
                }

                val player: ExoPlayer
                if (playerState == null) {
                    log("[Video] player $id not found, creating")
                    player = createPlayer.invoke() as ExoPlayer
                    playerInstances.add(VideoState.PlayerState(id, player, false, System.currentTimeMillis(), 0L, false))
                } else {
                    log("[Video] player $id found")
                    player = playerState.player
                }

                // Keep at most five players; release the least recently retrieved one.
                if (playerInstances.size > 5) {
                    // At most one player is evicted per call, and each call adds at most one, so
                    // the list returns to five. A just-retrieved or just-created player has the
                    // newest timestamp, so it is normally not the one chosen.
                    val oldest = playerInstances.minBy { it.lastRetrieved }
                    log("[Video] Removing player ${oldest.id}")
                    // The evicted player is released before it leaves the list, freeing its
                    // resources; a later call with that id creates a fresh player.
                    oldest.player.release()
                    playerInstances.remove(oldest)
                }
                player
            }

            1 -> {
                val state = captured1 as LazyListState
                val itemIndex = captured2 as (LazyListItemInfo) -> Int
                // capturedInt is the total item count; with zero items, or no visible items, the
                // result stays null.
                val itemsAvailable = capturedInt
                var result: Any? = null
                if (itemsAvailable != 0) {
                    val visibleItemsInfo = state.layoutInfo.visibleItemsInfo
                    if (visibleItemsInfo.isNotEmpty()) {
                        val scrollOffset: Float = if (visibleItemsInfo.isEmpty()) {
                            0f
                        } else {
                            val firstItem = visibleItemsInfo.first()
                            val firstItemIndex = itemIndex(firstItem)
                            var offset = Float.NaN
                            // Example: first visible item at index 3 with size 200 and offset -50
                            // overflows by 0.25; if the next item is index 4, the offset is
                            // (4-3)*0.25+3 = 3.25. A negative index or zero size leaves NaN.
                            if (firstItemIndex >= 0 && firstItem.size != 0) {
                                val percentageOfFirstVisibleItemWhichOverflowsTop =
                                    Math.abs(firstItem.offset.toFloat()) / firstItem.size
                                val itemAfterFirst = visibleItemsInfo.firstOrNull { items -> items != firstItem }
                                offset = if (itemAfterFirst == null) {
                                    percentageOfFirstVisibleItemWhichOverflowsTop + firstItemIndex
                                } else {
                                    (itemIndex(itemAfterFirst) - firstItemIndex) *
                                            percentageOfFirstVisibleItemWhichOverflowsTop + firstItemIndex
                                }
                            }
                            offset
                        }

                        val itemsAvailableFloat = itemsAvailable.toFloat()
                        // minOf propagates NaN, so an unmeasurable first item skips the result and
                        // null is returned.
                        val viewportSize = minOf(scrollOffset, itemsAvailableFloat)
                        if (!viewportSize.isNaN()) {
                            var viewportSizePercentage = 0f
                            for (item in visibleItemsInfo) {
                                val size = item.size
                                val offset = item.offset
                                val viewportStartOffset = state.layoutInfo.viewportStartOffset
                                val viewportEndOffset = state.layoutInfo.viewportEndOffset
                                // Each visible item adds the fraction of it inside the viewport.
                                // Example: size 200, offset -50, viewport start 0, end 1000 cuts
                                // 50 off the top and nothing at the bottom, adding (200-50)/200 =
                                // 0.75.
                                viewportSizePercentage += if (size == 0) {
                                    0f
                                } else {
                                    val itemEnd = offset + size
                                    val offsetFromUpperViewportEnd = if (offset > viewportStartOffset) 0
                                    else Math.abs(Math.abs(viewportStartOffset) - Math.abs(offset))
                                    val offsetFromLowerViewportEnd = if (itemEnd < viewportEndOffset) 0
                                    else Math.abs(Math.abs(itemEnd) - Math.abs(viewportEndOffset))
                                    val itemSize = size.toFloat()
                                    (itemSize - offsetFromUpperViewportEnd - offsetFromLowerViewportEnd) / itemSize
                                }
                            }

                            // Both ratios are divided by the item count and capped at 1. Example:
                            // scroll offset 3.25 with 10 items gives a position of 0.325.
                            val value = minOf(viewportSize / itemsAvailableFloat, 1f)
                            val proportion = minOf(viewportSizePercentage / itemsAvailableFloat, 1f)
                            // Thumb size in the upper 32 bits, position in the lower 32 bits.
                            val packed = (proportion.toRawBits().toLong() shl 32) or
                                    (value.toRawBits().toLong() and 0xffffffffL)
                            result = ScrollbarStateValue(packed)
                        }
                    }
                }
                result
            }

            else -> {
                val serialName = captured1 as String
                val descriptor = captured2 as SerialDescriptor
                // The array has capturedInt entries, and each one uses descriptor's element name
                // at that index. Example: serial name "Foo" with element "bar" gives "Foo.bar".
                Array(capturedInt) { i -> buildSerialDescriptor(
                        serialName + "." + descriptor.getElementName(i),
                        StructureKind.MAP
                    )
                }
            }
        }
}
