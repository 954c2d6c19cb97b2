/*
 * Builds the composable lambdas that pagers and navigation hosts call for each page. The slider
 * lambda wraps every page in composition locals, so the page items can read the teaser style and
 * their parent slider. The navigation lambda decodes the back-stack entry into a screen
 * destination and composes a content page inside it.
 */
package com.zenvatix.axp.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import com.zenvatix.axp.Axp
import com.zenvatix.axp.AxpSlider
import com.zenvatix.axp.log
import com.zenvatix.axp.navigation.decodeAxpScreenDestination

/**
 * Every page sees the given teaser style. A null style stays null. Items get
 * the slider as their parent element.
 */
fun AxpSlider.contentPagerContent(
    teaserStyle: AxpTeaserStyle?
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    CompositionLocalProvider(
        LocalTeaserStyle provides teaserStyle,
        LocalParentElement provides this@contentPagerContent
    ) {
        // The pager's page number is used directly as the index into the slider's items.
        Page(page)
    }
}

fun axpPageContent(
    navigation: Axp,
    onNavigate: (String) -> Unit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    log("Composing detail navigation page ${entry.destination.route} (${entry.hashCode()}")
    val navigationEntry = entry.decodeAxpScreenDestination()
    navigationEntry.pageContent {
        // The event handler is read from LocalEventHandler at composition time and passed on with
        // false as the last argument.
        ContentPageScreen(navigation, navigationEntry.pageRoute, onNavigate, LocalEventHandler.current, false)
    }
}
