/*
 * Immutable set of layout options for a teaser: line limits for title, subtitle and text, height
 * behaviour, image height, corner radius and whether actions are inline. minHeight is the only
 * nullable option and has no default, so every caller must pass it, even if only as null.
 */
package com.zenvatix.axp.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Creates style object for Teaser composition.
 */
public class AxpTeaserStyle(
    public val titleMaxLines: Int = 2,
    public val subtitleMaxLines: Int = 1,
    public val textMaxLines: Int = 2,
    public val expandHeight: Boolean = false,
    public val minHeight: Dp?,
    public val imageHeight: Dp = 130.dp,
    public val cornerRadius: Dp = 8.dp,
    public val inlineActions: Boolean = false
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AxpTeaserStyle) {
            return false
        }
        if (this.titleMaxLines != other.titleMaxLines || this.subtitleMaxLines != other.subtitleMaxLines || this.textMaxLines != other.textMaxLines || this.expandHeight != other.expandHeight || this.minHeight != other.minHeight || this.imageHeight != other.imageHeight || this.cornerRadius != other.cornerRadius || this.inlineActions != other.inlineActions) {
            return false
        }
        return true
    }

    /**
     * Folds the eight properties with multiplier 31, and the Int line limits enter as their own
     * values; for example titleMaxLines 2 and subtitleMaxLines 1 start the fold at 2 * 31 + 1 =
     * 63. A null minHeight adds 0, and otherwise the hash of its float value is added.
     */
    public override fun hashCode(): Int {
        return ((((((this.titleMaxLines * 31 + this.subtitleMaxLines) * 31 + this.textMaxLines) * 31 + this.expandHeight.hashCode()) * 31 + (this.minHeight?.value?.hashCode() ?: 0)) * 31 + this.imageHeight.hashCode()) * 31 + this.cornerRadius.hashCode()) * 31 + this.inlineActions.hashCode()
    }

    public override fun toString(): String {
        return "AxpTeaserStyle(titleMaxLines=${this.titleMaxLines}, subtitleMaxLines=${this.subtitleMaxLines}, textMaxLines=${this.textMaxLines}, expandHeight=${this.expandHeight}, minHeight=${this.minHeight}, imageHeight=${this.imageHeight}, cornerRadius=${this.cornerRadius}, inlineActions=${this.inlineActions})"
    }
}
