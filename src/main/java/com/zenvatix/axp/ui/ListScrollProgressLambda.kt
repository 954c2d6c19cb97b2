package com.zenvatix.axp.ui

import androidx.compose.foundation.lazy.LazyListMeasuredItem
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState

class ListScrollProgressLambda(val state: LazyListState, val classId: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (classId) {
            // share of the first item scrolled past; 1 once the list has moved beyond it
            0 -> {
                val layoutInfo = state.layoutInfo
                val scrollPosition = state.scrollPosition
                // Only when items are visible and `call` reads 0 does the first item still count;
                // otherwise it is treated as fully scrolled past.
                if (!layoutInfo.visibleItemsInfo.isEmpty() && (scrollPosition.call as ParcelableSnapshotMutableIntState).intValue == 0) {
                    (scrollPosition.finder as ParcelableSnapshotMutableIntState).intValue.toFloat() / (state.layoutInfo.visibleItemsInfo[0] as LazyListMeasuredItem).size
                } else {
                    1.0f
                }
            }
            // parallax offset while the first item is still the first visible one
            else -> {
                val layoutInfo2 = state.layoutInfo
                val scrollPosition2 = state.scrollPosition
                if (!layoutInfo2.visibleItemsInfo.isEmpty() && (scrollPosition2.call as ParcelableSnapshotMutableIntState).intValue == 0) {
                    ((scrollPosition2.finder as ParcelableSnapshotMutableIntState).intValue.toFloat()) * 0.6f
                } else {
                    // Once the first item is gone, no offset applies.
                    0.0f
                }
            }
        }
    }
}
