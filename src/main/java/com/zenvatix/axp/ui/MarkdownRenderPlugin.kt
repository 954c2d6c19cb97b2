/*
 * Markwon plugin that styles code blocks and list bullets in rendered markdown with the two given
 * Compose colors, converted to ARGB ints. It also sets both code-block and general block margins
 * to zero.
 */
package com.zenvatix.axp.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.core.MarkwonTheme

internal class MarkdownRenderPlugin(
    private val containerColor: Color,
    private val contentColor: Color
) : AbstractMarkwonPlugin() {
    override fun configureTheme(builder: MarkwonTheme.Builder) {
        builder // Code/Pre block background, text color and margin
            .codeBackgroundColor(containerColor.toArgb())
            .codeTextColor(contentColor.toArgb())
            .codeBlockMargin(0)

            // Bullet color
            .listItemColor(contentColor.toArgb())

            .blockMargin(0)
    }
}
