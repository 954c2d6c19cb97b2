/*
 * Keeps a process-wide list of ExoPlayer instances with their saved playback position and play
 * state; storeState replaces an entry with an updated copy.
 */
package com.zenvatix.axp.ui.video

import androidx.media3.exoplayer.ExoPlayer

import com.zenvatix.axp.log

object VideoState {

    var playerId = 0

    val playerInstances: ArrayList<PlayerState> = arrayListOf()

    fun storeState(id: Int, position: Long, playing: Boolean) {
        // An unknown id makes indexOfFirst return -1 and the indexed read throw, so the id must
        // already be registered.
        val index = playerInstances.indexOfFirst { it.id == id }
        playerInstances[index] = playerInstances[index].copy(
            wasPlaying = playing,
            playerPosition = position,
        ).also {
            log("[Video] Storing state $it")
        }
    }

    data class PlayerState(
        val id: Int,
        val player: ExoPlayer,
        val isPlaying: Boolean = false,
        var lastRetrieved: Long,
        val playerPosition: Long = 0L,
        val wasPlaying: Boolean = false,
    )
}
