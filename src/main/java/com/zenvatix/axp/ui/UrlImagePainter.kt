package com.zenvatix.axp.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.painter.Painter
import coil.ImageLoader

/** Builds the painter for an image url. */
typealias UrlImagePainterProvider = @Composable (String) -> Painter

/**
 * Two separate composition locals, both null by default. Providing a value for one has no effect
 * on the other.
 */
val LocalUrlImagePainter = compositionLocalOf<UrlImagePainterProvider?> { null }

val LocalUrlImageLoader = compositionLocalOf<ImageLoader?> { null }
