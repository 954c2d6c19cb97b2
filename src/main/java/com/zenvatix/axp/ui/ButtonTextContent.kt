/*
 * Fills a text button's row with the given content, or with defaultCompose(axpButton) when content
 * is null.
 */
package com.zenvatix.axp.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.zenvatix.axp.AxpButton

@Composable
internal fun RowScope.TextButtonContent(
    axpButton: AxpButton,
    content: (@Composable RowScope.() -> Unit)? = null,
) {
    content?.let {
        it()
    }
        ?: run { defaultCompose(axpButton) }
}
