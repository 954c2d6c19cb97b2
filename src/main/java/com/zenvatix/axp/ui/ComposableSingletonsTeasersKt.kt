/*
 * Draws teasers as cards. The mapper turns the teaser's style into a composition id; for example,
 * a style of "News" becomes "teaser.news" and selects lambda_13. Each composition wraps its
 * content in the shared card, which passes the current teaser style and an optional actions block
 * to that content. Helpers stack actions with spacing and load url images clipped to rounded
 * corners.
 */
package com.zenvatix.axp.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.Coil
import coil.compose.AsyncImage
import com.zenvatix.axp.AxpTeaser

/** Maps a teaser to "teaser.<style>" (lowercase), "teaser.default" without a style. */
val teaserElementMappings: ElementToComposeIdMapper = {
    if (it is AxpTeaser) "teaser." + (it.style?.lowercase() ?: "default") else null
}

/** The teaser's actions stacked with [spacing] between them. */
@Composable
internal fun TeaserActions(
    modifier: Modifier = Modifier,
    spacing: Dp = 8.dp,
    actions: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(spacing)) { actions() }
}

/**
 * Has no content description, so accessibility treats the image as decorative; the loader choice
 * matches the one used for content images.
 */
@Composable
internal fun NewContentImage(imageUrl: String, modifier: Modifier, cornerRadius: Dp, contentScale: ContentScale) {
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        imageLoader = LocalUrlImageLoader.current ?: Coil.imageLoader(LocalContext.current),
        contentScale = contentScale,
        modifier = modifier.clip(RoundedCornerShape(cornerRadius)),
    )
}

/** A teaser card: a click sends the teaser's navigation event, if it has a url. */
@Composable
private fun TeaserCard(teaser: AxpTeaser, modifier: Modifier, content: @Composable ColumnScope.(AxpTeaserStyle, (@Composable ColumnScope.() -> Unit)?) -> Unit) {
    val onEvent = LocalEventHandler.current
    // Without a provided style, a default with a null minHeight is used, and its other values,
    // such as cornerRadius, come from the constructor defaults.
    val style = LocalTeaserStyle.current ?: AxpTeaserStyle(minHeight = null)
    val event = teaser.navigationEvent()
    // The actions block is left out when the teaser has none.
    val actions: (@Composable ColumnScope.() -> Unit)? =
        if (teaser.actions.isEmpty()) null else { { teaser.actions.forEach { AxpUI.compose(it) } } }
    // With no event the card is disabled and ignores clicks; onClick still guards with let because
    // the event is nullable.
    Card(
        onClick = { event?.let(onEvent) },
        enabled = event != null,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(style.cornerRadius),
    ) {
        // Content gets null actions for teasers without any, so its layout can leave that slot out
        // entirely.
        content(style, actions)
    }
}

/**
 * Each composition casts param to AxpTeaser and passes a missing title or subtitle on as an empty
 * string.
 */
@Suppress("unused")
public object ComposableSingletonsTeasersKt {
    /** "teaser.default" */
    @JvmField
    public val lambda_12: ElementComposition = { modifier, param, _ ->
        val teaser = param as AxpTeaser
        TeaserCard(teaser, modifier) { style, actions ->
            TeaserContent(teaser.imageUrl, style, teaser.subtitle ?: "", teaser.title ?: "", teaser.text, actions, teaser.isNewContent)
        }
    }

    /** "teaser.news" */
    @JvmField
    public val lambda_13: ElementComposition = { modifier, param, _ ->
        val teaser = param as AxpTeaser
        TeaserCard(teaser, modifier) { style, actions ->
            NewsTeaserContent(teaser.imageUrl, style, teaser.title ?: "", teaser.subtitle ?: "", actions)
        }
    }
}
