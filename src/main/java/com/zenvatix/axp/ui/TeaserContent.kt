/*
 * Lays out a teaser card body as a column of optional image, subtitle, title, body text and
 * actions, each padded 16dp horizontally, with a badge drawn over the top-right corner when the
 * content is marked new. Each part is skipped when its value is null, and the subtitle and title
 * are also skipped when blank. Line limits and image height come from the passed teaser style.
 */
package com.zenvatix.axp.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Subtitle comes before title in the parameter list, the reverse of NewsTeaserContent, so callers
 * passing them by position must keep that order.
 */
@Composable
internal fun ColumnScope.TeaserContent(
    imageUrl: String?,
    teaserStyle: AxpTeaserStyle,
    subtitle: String,
    title: String,
    text: String?,
    actions: (@Composable ColumnScope.() -> Unit)?,
    isNewContent: Boolean
) {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // The 24dp bottom padding leaves space below whichever part is shown last.
        Column(
            modifier = Modifier.padding(bottom = 24.dp)
        ) {
            imageUrl?.let {
                // Passes cornerRadius 0 and crop scaling, so the image spans the full width at the
                // style's height.
                NewContentImage(
                    imageUrl,
                    Modifier
                        .height(height = teaserStyle.imageHeight)
                        .fillMaxWidth(),
                    cornerRadius = 0.dp,
                    contentScale = ContentScale.Crop
                )
            }
            // This spacer is added even without an image, so the text always starts 16dp below the
            // top.
            Spacer(modifier = Modifier.height(16.dp))
            // A blank subtitle, whether empty or whitespace only, is dropped together with its 4dp
            // spacer.
            if (subtitle.isNotBlank()) {
                Text(
                    modifier = Modifier
                        .padding(
                            vertical = 0.dp,
                            horizontal = 16.dp
                        ),
                    text = subtitle,
                    style = MaterialTheme.typography.labelLarge,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = teaserStyle.subtitleMaxLines
                )
                Spacer(modifier = Modifier.height(4.dp))
            }
            if (title.isNotBlank()) {
                Text(
                    modifier = Modifier
                        .wrapContentHeight()
                        .semantics(
                            mergeDescendants = false
                        ) { }
                        .padding(
                            vertical = 0.dp,
                            horizontal = 16.dp
                        ),
                    text = title,
                    style = MaterialTheme.typography.titleLarge,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = teaserStyle.titleMaxLines
                )
            }
            // Only null is checked here, so an empty string still adds the 5dp spacer and an empty
            // Text.
            text?.let {
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    modifier = Modifier
                        .padding(
                            vertical = 0.dp,
                            horizontal = 16.dp
                        ),
                    text = text,
                    style = MaterialTheme.typography.bodyMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = teaserStyle.textMaxLines
                )
            }
            actions?.let {
                Spacer(modifier = Modifier.height(16.dp))
                // The Row centres its content horizontally, but the fillMaxWidth TeaserActions
                // inside takes the whole width, with 8dp spacing passed on.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            vertical = 0.dp,
                            horizontal = 16.dp
                        ),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Center
                ) {
                    TeaserActions(
                        modifier = Modifier.fillMaxWidth(),
                        spacing = 8.dp,
                        actions = actions
                    )
                }
            }
        }
        // The badge is the Box's second child, so it draws over the image; align comes from the
        // enclosing Box and places it at the top-right, inset by 15dp.
        if (isNewContent) {
            Badge(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(all = 15.dp),
                content = { }
            )
        }
    }
}
