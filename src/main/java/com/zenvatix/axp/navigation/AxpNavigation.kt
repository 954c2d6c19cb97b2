package com.zenvatix.axp.navigation

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument

import com.zenvatix.axp.Axp
import com.zenvatix.axp.ui.AxpEvent
import com.zenvatix.axp.ui.AxpNavigationEvent
import com.zenvatix.axp.ui.AxpUI

/** Route of the start page; other pages and dialogs carry their page route as an argument. */
internal const val AXP_START_ROUTE = "axp/start"
private const val AXP_PAGE_ROUTE = "axp/page?route={route}"
private const val AXP_DIALOG_ROUTE = "axp/dialog?route={route}&type={type}"

/** The nav route that opens this destination's page. */
fun AxpScreenDestination.encodeAsNavRoute(): String = "axp/page?route=" + Uri.encode(pageRoute)

/** The destination a page or dialog entry was opened with. */
fun NavBackStackEntry.decodeAxpScreenDestination(): AxpScreenDestination =
    AxpScreenDestination(arguments?.getString("route").orEmpty())

/**
 * Adds the start page, the pages navigated to and the dialogs of navigation types that have a
 * "navigation.<type>" composition.
 */
fun NavGraphBuilder.axpPage(axp: Axp, startDestination: AxpScreenDestination, onEvent: (AxpEvent) -> Unit) {
    val startPage = AxpPageComposable(startDestination, axp, onEvent, true)
    composable(AXP_START_ROUTE) { entry -> startPage(this, entry) }
    composable(AXP_PAGE_ROUTE, listOf(navArgument("route") { type = NavType.StringType })) { entry ->
        AxpPageScreen(axp, entry.decodeAxpScreenDestination(), entry, onEvent).invoke()
    }
    dialog(
        AXP_DIALOG_ROUTE,
        listOf(navArgument("route") { type = NavType.StringType }, navArgument("type") { type = NavType.StringType }),
    ) { entry -> ComposableSingletonsAxpNavigation.lambda4(entry) }
}

/** The NavHost of AXP pages, starting with [startDestination]. */
@Composable
fun AxpNavigation(
    axp: Axp,
    startDestination: AxpScreenDestination,
    navController: NavHostController,
    onEvent: (AxpEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    NavHost(navController, AXP_START_ROUTE, modifier) {
        axpPage(axp, startDestination, onEvent)
    }
}

/**
 * Opens the page of the event's url: as a dialog when a composition is registered for its
 * navigation type, else as a page; the [root] url returns to the start page.
 */
fun NavController.navigate(event: AxpNavigationEvent, root: String?): AxpNavResult = try {
    val type = event.type.orEmpty().lowercase()
    when {
        event.url == root -> popBackStack(AXP_START_ROUTE, false)
        AxpUI.compositions.containsKey("navigation.$type") ->
            navigate("axp/dialog?route=${Uri.encode(event.url)}&type=${Uri.encode(type)}")
        else -> navigate(AxpScreenDestination(event.url).encodeAsNavRoute())
    }
    `AxpNavResult$Success`()
} catch (e: IllegalArgumentException) {
    `AxpNavResult$Error`()
}
