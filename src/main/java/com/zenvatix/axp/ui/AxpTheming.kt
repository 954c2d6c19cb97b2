/*
 * Supplies AXP settings to composable content through composition locals. AxpMaterialTheme
 * provides the element handler, the theme properties, the shimmer theme and the page style, and
 * ProvideUrlImagePainter provides an image painter provider. The three locals declared here
 * default to null, which is what content reads when no such provider encloses it.
 */
package com.zenvatix.axp.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zenvatix.axp.AxpContentElement
import com.zenvatix.axp.ui.loading.defaultAxpShimmerTheme
import com.valentinilk.shimmer.LocalShimmerTheme

/**
 * Renders an element itself and returns true, or returns false to leave it to AxpUI.
 */
typealias AxpContentElementHandler =
    @Composable (ContentPageScope, AxpContentElement, (AxpEvent) -> Unit, Modifier) -> Boolean

/**
 * Null here also when AxpMaterialTheme was given properties without a contentElementHandler, as
 * its default properties are.
 */
val LocalContentElementHandler = compositionLocalOf<AxpContentElementHandler?> {
    null
}
val LocalAxpThemeProperties = compositionLocalOf<AxpMaterialThemeProperties?> {
    null
}
val LocalAxpPageStyle = compositionLocalOf<AxpPageStyle?> {
    null
}

/**
 * The default style reads MaterialTheme.colorScheme at call time, so the top app bar colours
 * follow whatever MaterialTheme encloses this call.
 */
@Composable
fun AxpMaterialTheme(
    properties: AxpMaterialThemeProperties = AxpMaterialThemeProperties(
        heroStyle = AxpHeroStyle(300.dp), teaserStyle = AxpTeaserStyle(minHeight = 315.dp), contentElementHandler = null
    ),
    // Default-Werte basierend auf Material 3
    style: AxpPageStyle = AxpPageStyle(
        topAppBarContainerColor = MaterialTheme.colorScheme.surface,
        topAppBarContentColor = MaterialTheme.colorScheme.onSurface,
    ),
    content: @Composable () -> Unit
) {
    // The handler is provided on its own and inside properties, so readers of either local get the
    // same value.
    CompositionLocalProvider(
        LocalContentElementHandler provides properties.contentElementHandler,
        LocalAxpThemeProperties provides properties,
        LocalShimmerTheme provides defaultAxpShimmerTheme,
        LocalAxpPageStyle provides style
    ) {
        content()
    }
}

@Composable
fun ProvideUrlImagePainter(
    value: UrlImagePainterProvider?,
    content: @Composable () -> Unit
) {
    // Unlike AxpMaterialTheme, this sets only the painter local and leaves the other locals as the
    // enclosing composition has them.
    CompositionLocalProvider(
        LocalUrlImagePainter provides value
    ) {
        content()
    }
    MaterialTheme { }
}
