/*
 * Callable object that re-runs MarkdownText with the arguments it captured, for places that take a
 * (Composer, Int) -> Unit block.
 */
package com.zenvatix.axp.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

internal class MarkdownTextComposable(private val text: String, private val modifier: Modifier, private val color: Color, private val fallbackColor: Color, private val fontSize: TextUnit, private val textAlign: TextAlign, private val maxLines: Int, private val style: TextStyle, private val onTextTruncated: (Boolean) -> Unit, private val onLinkClick: (String) -> Unit, private val changedFlags: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored. The stored flags, with the lowest bit set, go through
        // updateChangedFlags before being passed on.
        MarkdownText(text, modifier, color, fallbackColor, fontSize, textAlign, maxLines, style, onTextTruncated, onLinkClick, composer, updateChangedFlags(changedFlags or 1))
    }
}
