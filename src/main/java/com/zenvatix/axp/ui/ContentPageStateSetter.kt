/*
 * Writes layout or semantics results into one MutableState, and classId picks which write happens.
 * One mode reads the state as a pane title, one clears it to false, one stores the node's size,
 * and the last stores its vertical span in root coordinates as a ScrollbarTrack.
 */
package com.zenvatix.axp.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties

import com.zenvatix.axp.ui.scrollbar.ScrollbarTrack

class ContentPageStateSetter(val state: MutableState<Any?>, val classId: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (classId) {
            0 -> {
                val configuration = p1 as SemanticsConfiguration
                // A null or non-string-free state still yields a pane title, because null falls
                // back to the empty string.
                val paneTitle = state.value as String? ?: ""
                configuration[SemanticsProperties.PaneTitle] = paneTitle
            }
            1 -> {
                p1 as String
                val local = LocalEventHandler
                state.value = false
            }
            2 -> {
                val size = (p1 as LayoutCoordinates).size
                val local2 = LocalEventHandler
                state.value = size
            }
            else -> {
                val coordinates = p1 as LayoutCoordinates
                // Mapping the local origin to the root gives the node's top edge in root
                // coordinates, so a node at y 100 with height 50 spans from 100 to 150.
                val offset = coordinates.localToRoot(Offset.Zero)
                val top = offset.y
                val bottom = coordinates.size.height + top
                // top in the high 32 bits, bottom in the low 32 bits
                state.value = ScrollbarTrack((top.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xFFFFFFFFL))
            }
        }
        return unit
    }
}
