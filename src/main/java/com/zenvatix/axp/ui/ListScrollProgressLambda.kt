package com.zenvatix.axp.ui

import androidx.compose.foundation.lazy.LazyListState

class ListScrollProgressLambda(val state: LazyListState, val classId: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (classId) {
            // share of the first item scrolled past; 1 once the list has moved beyond it
            0 -> {
                val layoutInfo = state.layoutInfo
                // Only with items visible and item 0 first does the first item still count;
                // otherwise it is treated as fully scrolled past.
                if (!layoutInfo.visibleItemsInfo.isEmpty() && state.firstVisibleItemIndex == 0) {
                    state.firstVisibleItemScrollOffset.toFloat() / state.layoutInfo.visibleItemsInfo[0].size
                } else {
                    1.0f
                }
            }
            // parallax offset while the first item is still the first visible one
            else -> {
                val layoutInfo2 = state.layoutInfo
                if (!layoutInfo2.visibleItemsInfo.isEmpty() && state.firstVisibleItemIndex == 0) {
                    (state.firstVisibleItemScrollOffset.toFloat()) * 0.6f
                } else {
                    // Once the first item is gone, no offset applies.
                    0.0f
                }
            }
        }
    }
}
