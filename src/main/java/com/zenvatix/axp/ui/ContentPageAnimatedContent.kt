/*
 * Picks the content for one side of an animated switch between a search view and the page's top
 * bar. When targetState is true, it shows the search content under a modified LocalConfiguration.
 * Otherwise it shows the bar inside an elevated Surface. Each branch receives only its own inputs:
 * active and searchText go to the search side, and onEvent, navIcon and barOverlap go to the bar
 * side.
 */
package com.zenvatix.axp.ui

import android.content.res.Configuration
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.zenvatix.axp.AxpPage

@Composable
internal fun AnimatedContentScope.ContentPageAnimatedContent(
    targetState: Boolean,
    style: AxpPageStyle,
    provider: AxpSearchProvider,
    active: MutableState<Boolean>,
    searchText: State<String>,
    page: AxpPage,
    navIcon: @Composable () -> Unit,
    barOverlap: MutableState<Float>,
    onEvent: (AxpEvent) -> Unit
) {
    // Remembered so the same requester survives recompositions; only the search branch uses it.
    val focusRequester = remember { FocusRequester() }

    // True selects the search content and false selects the bar, so the caller's animation target
    // decides which one is composed.
    if (targetState) {
        // The search content sees a configuration with a screen height of 0
        val searchConfiguration = Configuration(LocalConfiguration.current).apply { screenHeightDp = 0 }
        // The copy keeps the device's values for every field other than the height set here.
        CompositionLocalProvider(LocalConfiguration provides searchConfiguration) {
            ContentPageSearchContent(
                style,
                focusRequester,
                provider,
                active,
                searchText,
                page
            )
        }

    } else {
        // The bar sits on a Surface with a 5 dp shadow and a 1.5 dp bottom padding applied to the
        // surface itself.
        Surface(
            modifier = Modifier.padding(bottom = 1.5.dp),
            shadowElevation = 5.dp,
            content = {
                ContentPageBarContent(
                    page,
                    onEvent,
                    navIcon,
                    barOverlap,
                    provider,
                    style
                )
            }
        )
    }
}
