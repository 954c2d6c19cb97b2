/*
 * Connects a thumb color source to ScrollThumbNode through the Compose modifier element lifecycle.
 * create builds the node once, and on recomposition update gives the existing node the new
 * producer and requests a redraw.
 */
package com.zenvatix.axp.ui.scrollbar

import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateDraw

internal class ScrollThumbElement(
    val colorProducer: ColorProducer
) : ModifierNodeElement<ScrollThumbNode>() {
    override fun create(): ScrollThumbNode =
        ScrollThumbNode(colorProducer)

    /**
     * Equality depends only on the producer, so Compose skips update when an equal producer is
     * passed again.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScrollThumbElement) return false
        return colorProducer == other.colorProducer
    }

    override fun hashCode(): Int = colorProducer.hashCode()

    override fun toString(): String =
        "ScrollThumbElement(colorProducer=$colorProducer)"

    override fun update(node: ScrollThumbNode) {
        node.colorProducer = colorProducer
        node.invalidateDraw()
    }
}
