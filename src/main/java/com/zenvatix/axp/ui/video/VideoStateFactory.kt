/*
 * Initializer selected by kind: kind 0 gives a state holding the cached player entry for id, or
 * null if there is none. Kind 1 gives a list scroll state and other kinds give a grid scroll
 * state, both starting at item index id.
 */
package com.zenvatix.axp.ui.video

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.mutableStateOf

internal class VideoStateFactory(private val id: Int, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> mutableStateOf(VideoState.playerInstances.find { it.id == id })
        1 -> LazyListState(id)
        else -> LazyGridState(id)
    }
}
