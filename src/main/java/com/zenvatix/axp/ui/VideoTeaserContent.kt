package com.zenvatix.axp.ui

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.media3.common.util.UnstableApi
import com.zenvatix.axp.AxpTeaser
import com.zenvatix.axp.ui.video.VideoPlayer

/** Card content of a "teaser.video": the teaser's video, its image as thumbnail. */
@UnstableApi
@Composable
fun videoTeaserContent(teaser: AxpTeaser) {
    VideoPlayer(Uri.parse(teaser.url), teaser.imageUrl?.takeIf { it.isNotEmpty() }, title = teaser.title)
}
