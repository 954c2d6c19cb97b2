@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zenvatix.axp.ui

import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier

import com.zenvatix.axp.AxpContentElement

class ContentElementHandlingHelper(
    val contentPageScope: ContentPageScope,
    val contentElementHandler: AxpContentElementHandler?,
    val onEvent: (Event) -> Unit,
) {
    @Composable
    internal fun ElementHandler(element: AxpContentElement, modifier: Modifier) {
        // Both branches sit inside this provider, so custom handlers also get onBackground as
        // their default content color.
        CompositionLocalProvider(LocalContentColor provides LocalColorScheme.current.onBackground) {
            // Allow per element override via the element handler
            if (contentElementHandler != null) {
                contentElementHandler.invoke(
                    element,
                    modifier,
                    onEvent,
                    contentPageScope,
                )
            } else {
                // Without a handler, onEvent and contentPageScope are never passed on.
                AxpElement(element, modifier)
            }
        }
    }
}
