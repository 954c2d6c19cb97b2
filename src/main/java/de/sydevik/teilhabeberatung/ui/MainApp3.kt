package de.sydevik.teilhabeberatung.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.zenvatix.axp.Axp
import com.zenvatix.axp.navigation.AxpNavResult
import com.zenvatix.axp.navigation.AxpRootScreen
import com.zenvatix.axp.navigation.axpNavigation
import com.zenvatix.axp.ui.ModalState
import de.sydevik.teilhabeberatung.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AxpAppScaffold

/**
 * rootItems must not be empty and initialTabIdx must be a valid index into it, or building the
 * start destination throws.
 */
@Composable
internal fun mainApp3Content(
	modalState: ModalState,
	snackbarHostState: SnackbarHostState,
	navController: NavHostController,
	rootItems: List<AxpRootScreen>,
	bottomBarVisible: MutableState<Boolean>,
	initialTabIdx: Int,
	axp: Axp,
	scope: CoroutineScope,
	context: Context,
) {
	AxpAppScaffold(
		content = {
			val rootRoutes = rootItems.map { it.root }
			val locationNotEnabled = stringResource(R.string.error_msg_location_disabled)
			NavHost(
				navController = navController,
				startDestination = rootItems[initialTabIdx].root,
				builder = { mainApp3NavBuilder(rootItems, axp, navController, scope, snackbarHostState, locationNotEnabled, context, bottomBarVisible) }
			)
		},
		bottomBar = { MainNavigation(navController, rootItems, bottomBarVisible) },
		snackbarHostState = snackbarHostState,
		modalState = modalState,
		modalContent = { modalState.Content() }
	)
}

/**
 * contentErrorMessage comes in already resolved because this builder runs outside composition,
 * where stringResource cannot be called. Every navigation error shows this same location-disabled
 * text.
 */
private fun NavGraphBuilder.mainApp3NavBuilder(
	rootItems: List<AxpRootScreen>,
	axp: Axp,
	navController: NavHostController,
	scope: CoroutineScope,
	snackbarHostState: SnackbarHostState,
	contentErrorMessage: String,
	context: Context,
	bottomBarVisible: MutableState<Boolean>,
) {
	// Each root route gets its own handler. showSnackbar suspends until the snackbar is dismissed,
	// so it runs in a coroutine on scope rather than blocking the handler.
	rootItems.forEach { screen ->
		val onError: (AxpNavResult.Error) -> Unit = {
			scope.launch { snackbarHostState.showSnackbar(contentErrorMessage) }
		}
		axpNavigation(axp, screen.screenDestination, screen.root, RootEventHandler(navController, context, screen.root, onError))
	}
	// The first root screen is registered again with the app's own event handler
	val startScreen = rootItems[0]
	val onStartError: (AxpNavResult.Error) -> Unit = {
		scope.launch { snackbarHostState.showSnackbar(contentErrorMessage) }
	}
	axpNavigation(axp, startScreen.screenDestination, startScreen.root, GsubEventHandler(navController, startScreen.root, onStartError))
	composable("appointment") {
		// The bottom bar stays hidden while the appointment dialog is shown.
		bottomBarVisible.value = false
		LocalLifecycleOwner.current
		AppointmentDialog()
		// Disposal runs on any exit from this route, including back navigation, so the bar always
		// returns.
		DisposableEffect(Unit) {
			onDispose { bottomBarVisible.value = true }
		}
	}
}
