/*
 * Scrolls a lazy list so item index sits offset pixels past its start, either animated or
 * immediately.
 */
package com.zenvatix.axp.ui

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToContentItem(
    animated: Boolean,
    listState: LazyListState,
    index: Int,
    offset: Int
) {
    if (animated) {
        listState.animateScrollToItem(index, offset)
    } else {
        listState.scrollToItem(index, offset)
    }
}
