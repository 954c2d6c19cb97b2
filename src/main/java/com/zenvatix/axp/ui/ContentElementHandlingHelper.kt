/*
 * Renders a single content element with the theme's onBackground as the default content color. It
 * hands this helper, along with its page scope, optional handler and event callback, to
 * ContentElementContent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zenvatix.axp.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier

import com.zenvatix.axp.AxpContentElement

class ContentElementHandlingHelper(
    val contentPageScope: ContentPageScope,
    val contentElementHandler: AxpContentElementHandler?,
    val onEvent: (AxpEvent) -> Unit,
) {
    @Composable
    internal fun ElementHandler(element: AxpContentElement, modifier: Modifier) {
        // Text inside this block that sets no color of its own takes onBackground from
        // LocalContentColor.
        CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onBackground) {
            // Allow per element override via the element handler
            ContentElementContent(element, this, modifier)
        }
    }
}
