/*
 * Renders content text elements in Compose: headlines become a Material Text with heading
 * semantics, while rich text is shown in a classic TextView hosted through AndroidView. That
 * TextView parses the rich text as Markdown through Markwon or as HTML, depending on its media
 * type. After the text is set, handleUrlClicks replaces each URLSpan with a ClickableSpan, so a
 * tapped link goes to the handler from LocalEventHandler as a navigation event. OldMarkdownText
 * wraps a plain string as a Markdown rich-text element and passes it to AxpUI.compose.
 */
package com.zenvatix.axp.ui

import android.annotation.SuppressLint
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.zenvatix.axp.AxpContentHeadline
import com.zenvatix.axp.AxpData
import com.zenvatix.axp.AxpRichText
import com.zenvatix.axp.log
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.SoftBreakAddsNewLinePlugin
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.core.MarkwonTheme

@SuppressLint("RestrictedApi")
@Composable
fun HeadlineText(modifier: Modifier, headline: AxpContentHeadline) {
    // H1 to H6 map to falling Material type sizes; any other value, including null, falls back to
    // headlineSmall, the same style as H3.
    val style: TextStyle =
        when (headline.style) {
            "H1" -> MaterialTheme.typography.headlineLarge
            "H2" -> MaterialTheme.typography.headlineMedium
            "H3" -> MaterialTheme.typography.headlineSmall
            "H4" -> MaterialTheme.typography.bodyLarge
            "H5" -> MaterialTheme.typography.bodyMedium
            "H6" -> MaterialTheme.typography.bodySmall
            else -> MaterialTheme.typography.headlineSmall
        }
    // A null headline text throws a NullPointerException here.
    val content = headline.text!!
    // The 8 dp top padding comes before the heading semantics, which let accessibility services
    // treat this Text as a heading.
    val semanticsModifier = modifier
        .padding(top = 8.dp)
        .semantics(properties = { heading() })

    Text(
        modifier = semanticsModifier,
        text = content,
        style = style
    )
}

@SuppressLint("RestrictedApi")
@Composable
fun HtmlText(
    modifier: Modifier,
    richtext: AxpRichText
) {
    // The handler, color and style are read during composition so that the factory and update
    // lambdas below can capture them.
    val interceptLinks = LocalEventHandler.current
    val textColor = LocalContentColor.current
    val textStyle = MaterialTheme.typography.bodyLarge

    // set by the view factory, read by the update block
    var markWon: Markwon? by remember { mutableStateOf(null) }
    // The background color is used as the background for code blocks in the Markwon theme.
    val surfaceColor = MaterialTheme.colorScheme.background.toArgb()
    // The factory builds the Markwon instance and the TextView once, and the update block runs
    // after it and again on recomposition, so markWon is already set when update reads it.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            markWon = Markwon.builderNoCore(context)
                .usePlugin(CorePlugin.create()) // md components
                .usePlugin(SoftBreakAddsNewLinePlugin.create())
                .usePlugin(object : AbstractMarkwonPlugin() {
                    override fun configureTheme(builder: MarkwonTheme.Builder) {
                        builder
                            .codeBackgroundColor(surfaceColor)
                            .codeTextColor(textColor.toArgb())
                            .listItemColor(textColor.toArgb())
                            .blockMargin(40)
                    }
                }).build()

            TextView(context).apply {
                setTextColor(textColor.toArgb())
                // The TextView textSize setter takes sp, so the Compose font size value carries
                // over unchanged.
                textSize = textStyle.fontSize.value
                // Extra spacing is line height minus font size plus 4 sp, in pixels. For example,
                // with a font size of 16 and a line height of 24, the extra is 12 sp.
                setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textStyle.lineHeight.value - textStyle.fontSize.value + 4f, resources.displayMetrics), 1f)
            }
        },
        update = {
            val htmlText = richtext.text

            if (richtext.mediaType == "MARKDOWN") {
                // Markwon replaces the whole text, and the color is set again afterwards.
                markWon?.setMarkdown(it, htmlText)
                it.setTextColor(textColor.toArgb())
            } else {
                it.text =
                    if (htmlText != null)
                        // API 24 and later use HtmlCompat in compact mode, and older versions use
                        // the deprecated Html.fromHtml; a null text clears the view.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_COMPACT);
                        } else {
                            @Suppress("DEPRECATION")
                            Html.fromHtml(htmlText)
                        }
                    else null
            }
            it.movementMethod = LinkMovementMethod.getInstance()

            it.setTextColor(textColor.toArgb())

            it.handleUrlClicks {
                // Each clicked URL is wrapped in an AxpNavigationEvent and passed to the handler.
                interceptLinks(AxpNavigationEvent(it))
            }
        },
    )
}

/**
 * @param modifier should include padding and, if preferred, max/minWidth #100.dp
 */
@Composable
fun OldMarkdownText(text: String, modifier: Modifier) {
    // The string becomes a Markdown rich-text element with no style and an empty AxpData.
    AxpUI.compose(
        axpElement = AxpRichText(text,
            style = null, mediaType = "MARKDOWN", axpData = AxpData()
        ),
        modifier = modifier
    )
}

/**
 * This must run after the text is set, because it only converts URLSpans already present in the
 * current text.
 */
fun TextView.handleUrlClicks(onClicked: ((String) -> Unit)?) {
    val spannableString = SpannableStringBuilder.valueOf(text)

    // Each URLSpan gets a ClickableSpan over the same range and is then removed; for example, a
    // link over characters 4 to 9 becomes a ClickableSpan over 4 to 9.
    spannableString.getSpans(0, spannableString.length, URLSpan::class.java).forEach { span ->
        val start = spannableString.getSpanStart(span)
        val end = spannableString.getSpanEnd(span)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                log("Clicked on ${span.url}")
                // The URL is trimmed of surrounding whitespace; with a null callback a click is
                // only logged.
                onClicked?.invoke(span.url.trim())
            }
        }
        spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.removeSpan(span)
    }

    // The rewritten text and LinkMovementMethod are what make the new spans respond to taps.
    text = spannableString
    movementMethod = LinkMovementMethod.getInstance()
}
