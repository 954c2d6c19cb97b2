/*
 * Derives a scrollbar thumb from a LazyListState and turns drags along the track back into scroll
 * positions. scrollbarState recomputes the thumb's size and offset fractions whenever the list's
 * layout changes. rememberDraggableScroller maps a drag fraction to an item index and scrolls
 * there in a coroutine. DraggableScrollbar draws the thumb from the first and sends drags to the
 * second. Both helpers take the same itemsAvailable, so the thumb's fractions and the drag's
 * target count the same items.
 */
package com.zenvatix.axp.ui.scrollbar

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.launch

/** Thumb size and position, each a fraction (0..1) of the track. */
class ScrollbarState(val thumbSizePercent: Float, val thumbMovedPercent: Float)

@Composable
fun LazyListState.scrollbarState(itemsAvailable: Int): ScrollbarState {
    val state by remember(this, itemsAvailable) {
        derivedStateOf {
            val visible = layoutInfo.visibleItemsInfo.size
            // With no items, or nothing laid out yet, the result is a full-size thumb at the top,
            // which DraggableScrollbar does not draw.
            if (itemsAvailable == 0 || visible == 0) return@derivedStateOf ScrollbarState(1f, 0f)
            // The first visible index is divided by the number of positions the first item can
            // take. With 100 items and 10 visible, index 45 gives 45 / 90 = 0.5. coerceAtLeast(1)
            // keeps the divisor above zero when every item is visible.
            val moved = firstVisibleItemIndex.toFloat() / (itemsAvailable - visible).coerceAtLeast(1)
            ScrollbarState((visible.toFloat() / itemsAvailable).coerceAtMost(1f), moved.coerceIn(0f, 1f))
        }
    }
    return state
}

/** Scrolls to the item at the given fraction of the list when the thumb is dragged. */
@Composable
fun LazyListState.rememberDraggableScroller(itemsAvailable: Int): (Float) -> Unit {
    val scope = rememberCoroutineScope()
    // The fraction times the item count is clamped to 0..itemsAvailable-1. With 100 items, 0.999
    // gives 99 and 1.2 also gives 99. With zero items the target is index 0.
    return remember(this, itemsAvailable) {
        { percent ->
            scope.launch { scrollToItem((percent * itemsAvailable).toInt().coerceIn(0, (itemsAvailable - 1).coerceAtLeast(0))) }
        }
    }
}

/** A thumb shown while the list scrolls; dragging along the track moves the list. */
@Composable
fun DraggableScrollbar(
    state: LazyListState,
    modifier: Modifier,
    scrollbarState: ScrollbarState,
    onThumbMoved: (Float) -> Unit,
) {
    // Alpha 0 makes the thumb invisible whenever the list is not scrolling.
    val color = MaterialTheme.colorScheme.onSurface.copy(alpha = if (state.isScrollInProgress) 0.5f else 0f)
    BoxWithConstraints(modifier.pointerInput(onThumbMoved) {
        // The drag's y divided by the component height gives the track fraction. It is not clamped
        // here; the scroller clamps the resulting index.
        detectVerticalDragGestures { change, _ -> onThumbMoved(change.position.y / size.height) }
    }) {
        if (scrollbarState.thumbSizePercent < 1f) {
            Box(
                Modifier
                    .offset(y = maxHeight * scrollbarState.thumbMovedPercent * (1 - scrollbarState.thumbSizePercent))
                    .fillMaxWidth()
                    .fillMaxHeight(scrollbarState.thumbSizePercent)
                    .then(ScrollThumbElement { color })
            )
        }
    }
}
