package com.zenvatix.axp.ui.video

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import de.sydevik.teilhabeberatung.api.Backend

/** A new player for [uri], returned already preparing and playing; nothing here releases it. */
@UnstableApi
internal class ExoPlayerFactory(private val context: Context, private val uri: Uri) : () -> ExoPlayer {
    override fun invoke(): ExoPlayer {
        // 10 s minimum and maximum buffer, playback starts at once and resumes after 1 s.
        val loadControl = DefaultLoadControl.Builder().setBufferDurationsMs(10000, 10000, 0, 1000).build()
        val player = ExoPlayer.Builder(context.applicationContext).setLoadControl(loadControl).build()
        player.setMediaSource(
            ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context))
                .createMediaSource(MediaItem.Builder().setUri(Backend.url(uri.toString())).build())
        )
        player.prepare()
        player.play()
        return player
    }
}
