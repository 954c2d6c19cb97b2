/*
 * Shows a thumbnail with a play button until playback starts, then hosts a player view whose
 * player is produced lazily for the current uri. A saveable id, drawn from a shared counter, ties
 * this composition to its player. The presence state, lifecycle observer, dispose effect,
 * fullscreen listener and view updater all receive that id and the same lazy holder, so they all
 * act on one player. The thumbnail branch never reads the holder.
 */
package com.zenvatix.axp.ui.video

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import coil.compose.AsyncImage
import com.zenvatix.axp.log
import unnamed.VideoPlayerDisposeEffect
import unnamed.VideoPlayerObserver

/**
 * Video of [uri] in a Media3 PlayerView. Until started (a tap, [autoPlay], or a player kept from an
 * earlier composition) it shows the thumbnail [url] with a play button. [title] becomes the view's
 * content description, [timeoutMs] the time the controls stay visible.
 */
@UnstableApi
@Composable
fun VideoPlayer(uri: Uri, url: String?, autoPlay: Boolean = false, title: String? = null, timeoutMs: Int? = null) {
    val context = LocalContext.current
    // rememberSaveable keeps the id across configuration changes, so the counter advances only on
    // a first composition. The postfix increment returns the old value, so the logged number is
    // the one assigned.
    val playerId = rememberSaveable {
        log("[Video] Assigned player ${VideoState.playerId}")
        VideoState.playerId++
    }
    // Built from the id and autoPlay. Its value picks the branch below, and a tap on the thumbnail
    // sets it to true.
    val started = remember { PlayerPresenceState(playerId, autoPlay)() }
    val inFullscreen = remember { mutableStateOf(false) }
    // Starts as null and is handed only to the fullscreen listener.
    val transition = remember { mutableStateOf<Any?>(null) }
    // Keyed on uri, so a new uri gives a new lazy holder. The cast throws if the retrieval returns
    // anything but an ExoPlayer, null included.
    val exoPlayer: Lazy<ExoPlayer?> = remember(uri) { lazy { PlayerRetrieval(0, playerId, context, uri)() as ExoPlayer } }

    // Returning early keeps the effects and the view below out of the composition until playback
    // has started.
    if (!started.value) {
        Box(
            Modifier.fillMaxWidth().aspectRatio(16f / 9f).background(Color.Black).clickable { started.value = true },
            contentAlignment = Alignment.Center,
        ) {
            // A null or empty url leaves a black box that shows only the play icon.
            if (!url.isNullOrEmpty()) {
                AsyncImage(url, title, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            }
            Icon(Icons.Filled.PlayArrow, null, Modifier.size(64.dp), tint = Color.White)
        }
        return
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Re-runs when the lifecycle owner or the id changes. onDispose unregisters the observer so
    // the old lifecycle stops holding it.
    DisposableEffect(lifecycle, playerId) {
        // The player is released with its screen.
        val observer = VideoPlayerObserver(exoPlayer, 0)
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
    // Receives the same lazy player and fullscreen flag as the listener and the updater.
    DisposableEffect(playerId, effect = VideoPlayerDisposeEffect(playerId, exoPlayer, inFullscreen))
    // factory runs once per view and wires the fullscreen button. update runs again on
    // recomposition with the current timeout, title and fullscreen state.
    AndroidView(
        factory = { viewContext ->
            PlayerView(viewContext).also { view ->
                view.setFullscreenButtonClickListener(
                    FullscreenButtonListener(viewContext, view, playerId, exoPlayer, view, transition, inFullscreen)
                )
            }
        },
        modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
        update = { view -> LegacyViewUpdater(view, playerId, timeoutMs, title, exoPlayer, inFullscreen)(view) },
    )
}
