/*
 * Renders ContentPageScreen for one destination's route as a no-argument composable tied to one
 * back stack entry, saving any title the page reports in that entry's saved state under "title".
 */
package com.zenvatix.axp.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.zenvatix.axp.ui.ContentPageScreen

import com.zenvatix.axp.Axp
import com.zenvatix.axp.ui.AxpEvent

internal class AxpPageScreen(
    private val axp: Axp,
    private val screen: AxpScreenDestination,
    private val backStackEntry: NavBackStackEntry,
    private val onEvent: (AxpEvent) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val pageRoute = screen.pageRoute
        // Unlike AxpPageComposable, pageContent is not applied, and false is passed where that
        // class passes isStartPage.
        ContentPageScreen(
            axp,
            pageRoute,
            { title ->
                backStackEntry.savedStateHandle["title"] = title
            },
            onEvent,
            false
        )
    }
}
