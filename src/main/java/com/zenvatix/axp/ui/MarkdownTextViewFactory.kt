package com.zenvatix.axp.ui

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified

/**
 * Builds the TextView for an AndroidView. Color is chosen in order: explicit color, then the
 * style's color, then fallbackColor.
 */
internal class MarkdownTextViewFactory(
    private val color: Color,
    private val fallbackColor: Color,
    private val fontSize: TextUnit,
    private val textAlign: TextAlign,
    private val maxLines: Int,
    private val style: TextStyle,
    private val onTextTruncated: (Boolean) -> Unit,
    private val onLinkClick: (String) -> Unit
) : (Context) -> View {

    override fun invoke(context: Context): View {
        // Determine effective color (fallback to TextStyle default if needed)
        val effectiveColor = when {
            // color explicitly provided and not Unspecified
            color != Color.Unspecified -> color
            // fallback to theme style default color if present
            style.color != Color.Unspecified -> style.color
            // otherwise use provided fallback color (may be Unspecified)
            else -> fallbackColor
        }

        // Merge and adjust the style with explicit properties
        val composeTextStyle = style.merge(
            TextStyle(
                color = effectiveColor,
                fontSize = fontSize,
                textAlign = textAlign
            )
        )

        val textView = TextView(context).apply {
            setTextColor(effectiveColor.toArgb())
            setMaxLines(this@MarkdownTextViewFactory.maxLines)
            // A plain float passed to textSize is read as sp, and here it comes from the merged
            // style's font size.
            textSize = composeTextStyle.fontSize.value
            // Extra line spacing is lineHeight - fontSize + 4 sp, converted to pixels and taken
            // from the unmerged style. For example, lineHeight 20 with fontSize 16 gives 8 sp extra.
            // If either value is unspecified the default spacing is kept.
            if (style.lineHeight.isSpecified && style.fontSize.isSpecified) {
                setLineSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        style.lineHeight.value - style.fontSize.value + 4,
                        resources.displayMetrics
                    ),
                    1f
                )
            }

            // With Unspecified alignment the TextView keeps its default alignment.
            textAlign.takeIf { it != TextAlign.Unspecified }?.let { alignment ->
                textAlignment = when (alignment) {
                    TextAlign.Left, TextAlign.Start -> View.TEXT_ALIGNMENT_TEXT_START
                    TextAlign.Right, TextAlign.End -> View.TEXT_ALIGNMENT_TEXT_END
                    TextAlign.Center -> View.TEXT_ALIGNMENT_CENTER
                    else -> View.TEXT_ALIGNMENT_TEXT_START
                }
            }
            // Reports truncation and adds the ellipsis on every layout change. The global listener
            // below reports once only.
            addOnLayoutChangeListener(
                MarkdownTextLayoutListener(
                    this,
                    this@MarkdownTextViewFactory.maxLines,
                    onTextTruncated
                )
            )
            viewTreeObserver.addOnGlobalLayoutListener(
                TruncationLayoutListener(
                    this,
                    this@MarkdownTextViewFactory.maxLines,
                    onTextTruncated
                )
            )

            // Without this movement method the link spans in the text would not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }

        return textView
    }
}
