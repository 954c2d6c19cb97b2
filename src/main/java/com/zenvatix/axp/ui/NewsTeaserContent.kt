/*
 * Draws a news teaser as a 16:9 area with an optional full-size cropped image and, stacked above
 * it, a translucent panel at its bottom-left holding the title, subtitle and optional actions.
 * Line limits come from the passed teaser style. The painter factory is read from
 * LocalUrlImagePainter, so the image appears only when both a URL and a painter are present.
 */
package com.zenvatix.axp.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** Card content of a news teaser: the image with title, subtitle and actions laid over its bottom. */
@Composable
internal fun ColumnScope.NewsTeaserContent(
    imageUrl: String?,
    teaserStyle: AxpTeaserStyle,
    title: String,
    subtitle: String,
    actions: (@Composable ColumnScope.() -> Unit)?,
) {
    // With fillMaxWidth and a 16:9 ratio, a width of 320dp gives a height of 180dp; the image and
    // the overlay both fill this box.
    Box(
        modifier = Modifier
            .aspectRatio(ratio = 16f / 9)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        val urlImagePainter = LocalUrlImagePainter.current
        // If either the URL or the provided painter factory is null, no image is drawn and the
        // panel sits over an empty area.
        if (imageUrl != null && urlImagePainter != null) {
            Image(
                painter = urlImagePainter(imageUrl),
                modifier = Modifier.fillMaxSize(),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        }
        // This box comes after the image, so the Box paints it on top; its 16dp padding keeps the
        // panel off the edges.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            contentAlignment = Alignment.BottomStart
        ) {
            // The surface colour at 0.9 alpha lets a little of the image show through behind the
            // text.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = MaterialTheme.colorScheme.surface.copy(alpha = 0.9f),
                        shape = MaterialTheme.shapes.small
                    )
                    .padding(9.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    modifier = Modifier.semantics(mergeDescendants = false) { },
                    style = MaterialTheme.typography.titleLarge,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = teaserStyle.titleMaxLines
                )
                // With the 4dp spacedBy gaps on both sides, this spacer puts 12dp between the
                // title and the subtitle.
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.titleMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = teaserStyle.subtitleMaxLines
                )
                // TeaserActions is called only when actions are given; otherwise the panel ends at
                // the subtitle.
                actions?.let {
                    TeaserActions(
                        actions = actions
                    )
                }
            }
        }
    }
}
