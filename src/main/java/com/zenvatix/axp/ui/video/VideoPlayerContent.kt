/*
 * Restart lambda that calls VideoPlayer again with the captured arguments when Compose recomposes
 * this group.
 */
package com.zenvatix.axp.ui.video

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.media3.common.util.UnstableApi

@UnstableApi
internal class VideoPlayerContent(
    private val uri: Uri,
    private val url: String,
    private val autoPlay: Boolean,
    private val title: String,
    private val timeoutMs: Int?,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    /**
     * Bit 0 of the changed flags is set before updateChangedFlags, which Compose reads as a
     * request to run the call again rather than skip it.
     */
    override fun invoke(composer: Composer, force: Int) {
        VideoPlayer(
            uri,
            url,
            autoPlay,
            title,
            timeoutMs,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
