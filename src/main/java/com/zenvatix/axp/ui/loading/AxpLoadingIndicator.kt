/*
 * Provides placeholder visuals for images that are loading or failed to load: a shimmering filled
 * box while loading, and a grey box with a centered warning icon on error. Both fill the space
 * their modifier allows and paint a rectangular background, light grey by default. A shimmer theme
 * with a slower, wider sweep is defined alongside.
 */
package com.zenvatix.axp.ui.loading

import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.defaultShimmerTheme
import com.valentinilk.shimmer.shimmer

/**
 * Copies the library's default theme, but each sweep lasts 1000 ms and repeats forever, with a
 * 1000 dp wide highlight.
 */
val defaultAxpShimmerTheme = defaultShimmerTheme.copy(
    animationSpec = infiniteRepeatable(
        animation = tween(1000)
    ),
    shimmerWidth = 1000.dp,
)

@Composable
fun AxpShimmerLoadingIndicator(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.LightGray,
) {
    // shimmer is chained before background, so the animated effect covers the background drawn
    // after it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .shimmer()
            .background(backgroundColor, RectangleShape)
    )
}

@Composable
fun AxpImageErrorPlaceholder(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.LightGray,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor, RectangleShape)
    ) {
        val warningIcon = Icons.Rounded.Warning
        // The icon keeps a fixed 50 dp size whatever the box size, and the Box scope's align
        // centers it.
        Icon(
            imageVector = warningIcon,
            contentDescription = "Error Loading Image",
            tint = Color.DarkGray,
            modifier = Modifier
                .size(50.dp)
                .align(Alignment.Center)
        )
    }
}
