package com.zenvatix.axp.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import com.zenvatix.axp.Axp
import com.zenvatix.axp.AxpSlider
import com.zenvatix.axp.log
import com.zenvatix.axp.navigation.AxpNavigationContainer
import com.zenvatix.axp.navigation.AxpNavigationPage
import com.zenvatix.axp.navigation.decodeAxpScreenDestination

/**
 * Every page sees the teaser style with hasImage set to true. A null style stays null. Items get
 * the slider as their parent element.
 */
fun AxpSlider.contentPagerContent(
    teaserStyle: AxpTeaserStyle?
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    CompositionLocalProvider(
        LocalTeaserStyle provides teaserStyle?.copy(hasImage = true),
        LocalParentElement provides this@contentPagerContent
    ) {
        Page(page)
    }
}

fun axpPageContent(
    navigation: Axp,
    onNavigate: (String) -> Unit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    log("Composing detail navigation page ${entry.destination.route} (${entry.hashCode()}")
    val navigationEntry = entry.decodeAxpScreenDestination()
    AxpNavigationContainer {
        AxpNavigationPage(
            navigation1st2ndLevel = navigation,
            navigationEntry = navigationEntry,
            navigationBackStackEntry = entry,
            onNavigate = onNavigate
        )
    }
}
