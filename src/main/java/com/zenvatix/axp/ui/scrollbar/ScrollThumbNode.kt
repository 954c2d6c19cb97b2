/*
 * Draws a rounded rectangle with 16 dp corners that fills the node's bounds, in a color read from
 * the producer on each draw pass. The outline is cached between passes and rebuilt only when the
 * size or layout direction changes.
 */
package com.zenvatix.axp.ui.scrollbar

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class ScrollThumbNode(
    var colorProducer: ColorProducer,
) : Modifier.Node(), DrawModifierNode {
    private var lastOutline: Outline? = null
    private var lastSize: Size? = null
    private var lastLayoutDirection: LayoutDirection? = null
    private val shape = RoundedCornerShape(16.dp)

    override fun onMeasureResultChanged() {}

    override fun ContentDrawScope.draw() {
        val color = colorProducer()
        val currentSize = drawContext.size

        // Reuse the cached outline while size and layout direction are unchanged
        val outline =
            if (lastSize != null && currentSize == lastSize && layoutDirection == lastLayoutDirection) {
                // lastOutline cannot be null here, because it is set in the same pass as lastSize.
                lastOutline!!
            } else {
                shape.createOutline(drawContext.size, layoutDirection, this@draw)
            }

        // Color.Unspecified draws nothing, but the outline is still cached below.
        if (color != Color.Unspecified) drawOutline(outline, color)
        lastOutline = outline
        lastSize = drawContext.size
        lastLayoutDirection = layoutDirection
    }
}
