/*
 * Chooses one of three unrelated jobs by kind, casting the untyped first and second arguments for
 * each job, so arguments of the wrong type throw. Kind 0 returns the cached ExoPlayer for playerId
 * or creates and caches one, capping the cache at five. Kind 1 computes a scrollbar position and
 * size from a LazyList's visible items, treating playerId as the total item count. Any other kind
 * builds an array of map descriptors named after enum elements.
 */
package com.zenvatix.axp.ui.video

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.util.packFloats
import androidx.media3.common.util.UnstableApi
import com.zenvatix.axp.log
import com.zenvatix.axp.ui.scrollbar.ScrollbarStateValue
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

@UnstableApi
@OptIn(InternalSerializationApi::class)
internal class PlayerRetrieval(
    private val kind: Int,
    private val playerId: Int,
    private val first: Any?,
    private val second: Any?
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Get corresponding player if it has been initialized, create a new one otherwise.
            // New players are added to the shared player instances.
            val context = first as Context
            val videoUri = second as Uri
            val id = playerId
            // The factory is built on every call but only invoked when no cached entry exists.
            val playerLambda = ExoPlayerFactory(context, videoUri)
            log("[Video] Retrieving player $id")
            val instance = VideoState.playerInstances.find { it.id == id }
            // A cache hit refreshes its timestamp, and a new entry gets one when it is created.
            instance?.lastRetrieved = System.currentTimeMillis()
            if (instance == null) {
                log("[Video] player $id not found, creating")
                val p = playerLambda()
                VideoState.playerInstances.add(
                    VideoState.PlayerState(
                        id = id,
                        player = p,
                        lastRetrieved = System.currentTimeMillis()
                    )
                )
                p
            } else {
                log("[Video] player $id found")
                instance.player
            }.also {
                // Keep at most five players, releasing the least recently retrieved one
                if (VideoState.playerInstances.size > 5) {
                    // At most one entry is evicted per call, after the add, so the entry returned
                    // here carries the newest timestamp. With six entries, the oldest is released
                    // and then removed, which leaves five.
                    VideoState.playerInstances.minBy { instance -> instance.lastRetrieved }.also { playerState ->
                        log("[Video] Removing player ${playerState.id}")
                        playerState.player.release()
                        VideoState.playerInstances.remove(playerState)
                    }
                }
            }
        }
        1 -> {
            val state = first as LazyListState
            // playerId is the total item count here, so 0 yields a null result.
            val hasItems: Boolean = playerId != 0

            @Suppress("UNCHECKED_CAST")
            val calculateIndexToItemIndex = second as (LazyListItemInfo) -> Int
            var result: ScrollbarStateValue? = null
            if (hasItems) {
                val items = state.layoutInfo.visibleItemsInfo
                if (items.isNotEmpty()) {
                    val firstIndex = if (items.isEmpty()) 0f else {
                        val firstItem = items.first()
                        val firstItemIndex = calculateIndexToItemIndex(firstItem)
                        if (firstItemIndex >= 0) {
                            val firstItemSize = firstItem.size
                            if (firstItemSize != 0) {
                                val firstItemOffset = firstItem.offset
                                // This is the share of the first item scrolled past. For example,
                                // an offset of -30 on a size of 120 gives 0.25.
                                val scrolledFraction = firstItemOffset.toFloat().absoluteValue / firstItemSize
                                val secondItem = items.find { it != firstItem }
                                if (secondItem == null) firstItemIndex + scrolledFraction
                                else {
                                    // This interpolates toward the next mapped index. For example,
                                    // indices 4 and 5 with a fraction of 0.25 give 4.25.
                                    val secondItemIndex = calculateIndexToItemIndex(secondItem)
                                    (secondItemIndex - firstItemIndex) * scrolledFraction + firstItemIndex
                                }
                            } else Float.NaN
                        } else Float.NaN
                    }
                    val availableItems = playerId.toFloat()
                    // minOf passes NaN through, so an unmappable or zero-size first item leads to
                    // a null result.
                    val firstIndexTotal = minOf(firstIndex, availableItems)
                    if (!firstIndexTotal.isNaN()) {
                        var indicatorSize = 0f

                        items.forEach { item ->
                            val size = item.size
                            val offset = item.offset
                            val viewportStartOffset = state.layoutInfo.viewportStartOffset
                            val viewportEndOffset = state.layoutInfo.viewportEndOffset
                            indicatorSize += if (size != 0) {
                                // Each item adds the share of it that is visible. For example,
                                // with a viewport of 0 to 1000, an item at offset -50 with size
                                // 200 loses 50 at the start and adds 0.75.
                                val startOffset = if (offset >= viewportStartOffset) 0 else
                                    abs(abs(viewportStartOffset) - abs(offset))
                                val endOffset = if (offset + size <= viewportEndOffset) 0
                                else abs(abs(offset + size) - abs(viewportEndOffset))
                                1f - (startOffset + endOffset) / size.toFloat()
                            } else 0f
                        }

                        // Both values are normalized by the item count and capped at 1. For
                        // example, with 20 items, 4.25 gives 0.2125 and a visible sum of 5 gives
                        // 0.25.
                        val starterOffset = (minOf(firstIndexTotal / availableItems, 1f))
                        val endOffset = (minOf(indicatorSize / availableItems, 1f))

                        // The size fraction is packed as the first float and the start fraction as
                        // the second.
                        result = ScrollbarStateValue(packFloats(endOffset, starterOffset))
                    }
                }
            }
            // The result is null when there are no items, when no items are visible or when the
            // start index is NaN.
            result
        }
        else -> {
            val source = first as String
            val enumDescriptor = second as SerialDescriptor

            // playerId descriptors are built, each named source plus "." plus the element name at
            // that position. For example, "Foo" and "A" give "Foo.A". getElementName throws if
            // playerId exceeds the element count.
            Array(playerId) { i ->
                buildSerialDescriptor(
                    "$source.${enumDescriptor.getElementName(i)}",
                    StructureKind.MAP
                )
            }
        }
    }
}
