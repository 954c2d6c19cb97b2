/*
 * Lets an optional content element handler draw an element first, and falls back to AxpUI.compose
 * with the same modifier when the handler does not.
 */
package com.zenvatix.axp.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.zenvatix.axp.AxpContentElement

@Composable
fun ContentElementContent(
    contentElement: AxpContentElement,
    contentElementHandlingHelper: ContentElementHandlingHelper,
    modifier: Modifier = Modifier,
) {
    // A missing handler or a null result counts as not handled.
    val customView =
        contentElementHandlingHelper.contentElementHandler?.invoke(
            contentElementHandlingHelper.contentPageScope,
            contentElement,
            contentElementHandlingHelper.onEvent,
            modifier,
        ) ?: false

    // If custom view has not been handled, call AxpUI.compose
    if (!customView) {
        AxpUI.compose(contentElement, modifier)
    }
}
