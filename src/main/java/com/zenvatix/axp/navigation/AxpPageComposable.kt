/*
 * Turns an AxpScreenDestination into a navigation-graph composable that receives an animated scope
 * and a back stack entry. It renders ContentPageScreen for the destination's route inside the
 * destination's pageContent wrapper, and stores any title the page reports in that entry's saved
 * state under "title".
 */
package com.zenvatix.axp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.zenvatix.axp.ui.ContentPageScreen

import com.zenvatix.axp.Axp
import com.zenvatix.axp.ui.AxpEvent

internal class AxpPageComposable(
    private val startDestination: AxpScreenDestination,
    private val axp: Axp,
    private val onEvent: (AxpEvent) -> Unit,
    private val isStartPage: Boolean,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The pageContent wrapper is called first; the default one in AxpScreenDestination simply
        // calls the page.
        startDestination.pageContent {
            ContentPageScreen(
                axp,
                startDestination.pageRoute,
                { title ->
                    backStackEntry.savedStateHandle["title"] = title
                },
                onEvent,
                isStartPage
            )
        }
    }
}
