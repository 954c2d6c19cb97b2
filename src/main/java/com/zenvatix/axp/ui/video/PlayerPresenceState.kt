/*
 * Creates a new boolean state that is true when a player with playerId is already cached in
 * VideoState, or when forced is set.
 */
package com.zenvatix.axp.ui.video

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class PlayerPresenceState(
    private val playerId: Int,
    private val forced: Boolean
) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> =
        mutableStateOf(VideoState.playerInstances.any { s -> s.id == playerId } || forced)
}
