/*
 * Builds the app's root Compose screen: it colors the system bars, provides the nav controller and
 * ConsultingManager through composition locals, and lays out a Scaffold whose bottom bar and
 * NavHost share one NavHostController. The graph gives each root screen its AXP page and root
 * route, with error callbacks that show a snackbar, plus an "appointment" route. A MutableState
 * flag shared by that route and MainNavigation hides the bottom bar while the route is shown.
 * MapTab and AppointmentDialog embed fragment layouts through view binding.
 */
package de.sydevik.teilhabeberatung.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalAbsoluteTonalElevation
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.zenvatix.axp.Axp
import com.zenvatix.axp.AxpTeaser
import com.zenvatix.axp.navigation.AxpNavResult
import com.zenvatix.axp.navigation.AxpPageComposable
import com.zenvatix.axp.navigation.AxpRootScreen
import com.zenvatix.axp.navigation.AxpScreenDestination
import com.zenvatix.axp.navigation.axpPage
import com.zenvatix.axp.navigation.encodeAsNavRoute
import com.zenvatix.axp.ui.AxpEvent
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import coil.ImageLoader
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.databinding.FragmentContainerAppointmentBinding
import de.sydevik.teilhabeberatung.databinding.FragmentContainerMaptabFullBinding
import de.sydevik.teilhabeberatung.ui.fragments.MapFragment
import de.sydevik.teilhabeberatung.ui.fragments.MeetingFragment
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences
import de.sydevik.teilhabeberatung.util.AnalyticsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The default throws, so reading one of these without a provider above fails; MainApp provides
 * only the first two, yet reads LocalAnalyticsProvider, which its caller must provide.
 */
val LocalNavController = compositionLocalOf<NavController> { error("No NavController preset") }
val LocalConsultingManager = compositionLocalOf<ConsultingManager> { error("No Consultingmanager preset") }
val LocalOnboardingPreferences = compositionLocalOf<OnboardingPreferences> { error("No OnboardingPreferences preset") }
val LocalAnalyticsProvider = compositionLocalOf<AnalyticsHelper> { error("No AnalyticsHelper preset") }

/**
 * Follows baseContext through nested wrappers, e.g. a theme wrapper around an Activity gives that
 * Activity after one step; any other Context gives null.
 */
fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

/**
 * startIndex picks the start route from the four root items, so it must be 0 to 3; any other value
 * throws.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MainApp(
    axp: Axp,
    loader: ImageLoader?,
    consultingManager: ConsultingManager,
    startIndex: Int,
) {
    val systemUiController = rememberSystemUiController()

    // statusbar
    val appBarContainerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(0.25.dp)
    // Runs on each recomposition; icons turn dark when the color's luminance, on a 0 to 1 scale,
    // exceeds 0.5, keeping them readable on a light bar.
    systemUiController.setStatusBarColor(
        color = appBarContainerColor,
        darkIcons = appBarContainerColor.luminance() > 0.5f
    )

    // navigationbar
    val containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(5.dp)
    systemUiController.setNavigationBarColor(
        color = containerColor,
        darkIcons = containerColor.luminance() > 0.5f
    )

    val context = LocalContext.current
    val analyticsHelper = LocalAnalyticsProvider.current
    // Kept in state so the badge icon, which receives this state object, recomposes when the list
    // loads; genericBNVRootTags reads and writes the same state.
    val newArticleTags = remember { mutableStateOf<List<String>>(emptyList()) }
    var genericBNVRootTags by newArticleTags
    // The constant key loads the list once while MainApp stays composed, not on each
    // recomposition; until the load finishes the list stays empty.
    LaunchedEffect(true) {
        genericBNVRootTags = loadNewArticleTags(axp, context)
    }
    MaterialTheme.colorScheme.copy(primary = Color.Red)
    // Order matters: it sets the bottom bar order and what startIndex means, and index 0 is the
    // root the graph builder registers twice.
    val rootNavItems = listOf(
        AxpRootScreen(
            screenDestination = AxpScreenDestination("axp://axp_consulting"),
            contentDescription = null,
            root = "axp://axp_consulting",
            icon = { Icon(painterResource(R.drawable.baseline_home_24), contentDescription = null) },
            title = stringResource(R.string.title_consulting)
            ),
        AxpRootScreen(
            screenDestination = AxpScreenDestination("axp://axp_support"),
            contentDescription = null,
            root = "axp://axp_support",
            icon = { Icon(painterResource(R.drawable.ic_call_24), contentDescription = null) },
            title = stringResource(R.string.title_support)
            ),
        AxpRootScreen(
            screenDestination = AxpScreenDestination("axp/unique-key/aktuelles"),
            root = "axp/unique-key/aktuelles",
            icon = {
                MainAppRootItemBadgedContent(selected = false, newArticleTags)
            },
            title = stringResource(R.string.title_feedback),
            // spoken badge text, empty while there are no new articles
            contentDescription = if (genericBNVRootTags.isEmpty()) "" else
                pluralStringResource(
                    R.plurals.accessibility_new_articles,
                    genericBNVRootTags.size, genericBNVRootTags.size
                )
            ),
        AxpRootScreen(
            screenDestination = AxpScreenDestination("axp://axp_more"),
            contentDescription = null,
            root = "axp://axp_more",
            icon = { Icon(painterResource(R.drawable.baseline_more_horiz_24), contentDescription = null) },
            title = stringResource(R.string.title_additional)
            ))
    // This NavHostController is shared by the NavHost, the bottom bar, LocalNavController and
    // consultingManager.cache.
    val rootBackstackEntry = rememberNavController()
    val snackbarHostState = remember { SnackbarHostState() }

    val scope = rememberCoroutineScope()

    val showAppointmentDialog = rememberSaveable { mutableStateOf(false) }

    // The cast throws when the context chain holds no ComponentActivity, including when
    // getActivity returns null.
    val activity = context.getActivity() as ComponentActivity

    // Keyed on the controller, so enableEdgeToEdge runs once per controller, not on each
    // recomposition, and nothing is undone on dispose. The navigation bar style uses
    // containerColor for both light and dark mode.
    DisposableEffect(rootBackstackEntry) {
        activity.enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(android.graphics.Color.TRANSPARENT, android.graphics.Color.BLACK),
            navigationBarStyle = SystemBarStyle.auto(containerColor.toArgb(), containerColor.toArgb())
        )
        onDispose {}
    }
    CompositionLocalProvider(
        LocalNavController provides rootBackstackEntry,
        LocalConsultingManager provides consultingManager
    ) {
        // Assigned during composition, so it is set again on each recomposition of this block,
        // always to the NavHost's controller.
        consultingManager.cache = rootBackstackEntry
        // Shared with MainNavigation and the "appointment" route; plain remember, so after
        // activity recreation it starts as true until that route, if shown, sets it false again.
        val bottomBarVisible = remember { mutableStateOf(true) }
            // The padding given as it goes to the NavHost so pages end above the bottom bar; a
            // hidden bar gives no bottom padding.
            Scaffold(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxSize(),
                containerColor = Color.Transparent,
                bottomBar = { MainNavigation(rootBackstackEntry, rootNavItems, bottomBarVisible) },
                snackbarHost = { SnackbarHost(snackbarHostState) }
            ) {
                // Resolved here because stringResource works only in composition, while the error
                // callbacks show the snackbar later from a coroutine.
                val navigationError = stringResource(R.string.axp_navigation_error)
                NavHost(
                    navController = rootBackstackEntry,
                    startDestination = rootNavItems[startIndex].root!!,
                    modifier = Modifier.padding(it),
                    builder = { mainApp3NavBuilder(rootNavItems, axp, rootBackstackEntry, scope, snackbarHostState, navigationError, context, bottomBarVisible) }
                )

                // Nothing sets the flag: an appointment request opens the "appointment" route.
                if (showAppointmentDialog.value) {
                    AppointmentDialog()
                }
            }
    }
}

/**
 * Embeds the appointment fragment container through view binding; update runs after inflation and
 * again on recomposition, each time looking up the MeetingFragment in appointmentContainer.
 */
@Composable
fun AppointmentDialog() {
    val showAppointmentDialog = rememberSaveable { mutableStateOf(true) }
    val consultingManager = LocalConsultingManager.current
    val navController = LocalNavController.current
    AndroidViewBinding(
        factory = FragmentContainerAppointmentBinding::inflate,
        update = {
            val fragment = appointmentContainer.getFragment<MeetingFragment>()
        }
    )
}

/**
 * On each update the MapFragment gets the ConsultingManager and a callback that opens the AXP page
 * of a clicked teaser.
 */
@Composable
fun MapTab() {
    val inf = rememberSaveable { mutableStateOf<String?>(null) }
    val consultingManager = LocalConsultingManager.current
    val navController = LocalNavController.current
    AndroidViewBinding(
        factory = FragmentContainerMaptabFullBinding::inflate,
        update = {
            mapsContainer.getFragment<MapFragment>().configureListener(consultingManager) {
                // Only a teaser with a non-blank remote id navigates; other elements and null,
                // empty or blank ids are ignored. E.g. remote id "abc" navigates to
                // AxpScreenDestination("abc") encoded as a route.
                if (it is AxpTeaser && !it.sophoraId.isNullOrBlank()) {
                    inf.value = it.sophoraId
                    navController.navigateToAxpContent(it.sophoraId!!)
                }
            }
        }
    )
}

/** A teaser's content id is the remote id of its element. */
private val AxpTeaser.sophoraId: String? get() = axpData.remoteId

/** Opens the AXP page of the content [contentId]. */
fun NavController.navigateToAxpContent(contentId: String) = navigate(AxpScreenDestination(contentId).encodeAsNavRoute())

/**
 * Registers every root's AXP page and root route, the first root once more with GsubEventHandler,
 * then the "appointment" route; each handler gets its own error callback showing the same message.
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
	// showSnackbar suspends until the snackbar is dismissed, so each error launches it in the
	// composition scope rather than waiting in the handler.
	rootItems.forEach { screen ->
		val onError: (AxpNavResult) -> Unit = {
			scope.launch { snackbarHostState.showSnackbar(contentErrorMessage) }
		}
		axpNavigation(axp, screen.screenDestination, screen.root, MainAppEventHandler(navController, context, screen.root, onError))
	}
	// The first root screen is registered again with the app's own event handler
	val startScreen = rootItems[0]
	val onStartError: (AxpNavResult) -> Unit = {
		scope.launch { snackbarHostState.showSnackbar(contentErrorMessage) }
	}
	axpNavigation(axp, startScreen.screenDestination, startScreen.root, GsubEventHandler(navController, startScreen.root, onStartError))
	// Hides the bottom bar while this route is composed, writing false on each recomposition, and
	// shows it again once the route leaves composition, e.g. on back navigation.
	composable("appointment") {
		bottomBarVisible.value = false
		LocalLifecycleOwner.current
		AppointmentDialog()
		DisposableEffect(Unit) {
			onDispose { bottomBarVisible.value = true }
		}
	}
}

/**
 * A root's start page at its root route; the pages and dialogs its events open are the AXP page
 * routes (the same for every root).
 */
private fun NavGraphBuilder.axpNavigation(
    axp: Axp,
    destination: AxpScreenDestination?,
    root: String?,
    onEvent: (AxpEvent) -> Unit,
) {
    // Both !! throw on a null destination or root; every root item built in MainApp sets both.
    axpPage(axp, destination!!, onEvent)
    // AxpPageComposable returns a function, called here with this composable scope and the back
    // stack entry, so the root route shows the start page with the same handler.
    composable(root!!) { entry -> AxpPageComposable(destination, axp, onEvent, true)(this, entry) }
}

/**
 * The bottom navigation: one item per root; the selected one is the root last opened on the back
 * stack. A click opens that root's start page, keeping each root's own back stack.
 */
@Composable
fun MainNavigation(navController: NavHostController, rootItems: List<AxpRootScreen>, visible: MutableState<Boolean>) {
    // Returning before NavigationBar leaves the Scaffold's bottom slot empty.
    if (!visible.value) return
    val backStack by navController.currentBackStack.collectAsState()
    val roots = rootItems.map { it.root }
    // Takes the route of the last back stack entry that is a root; e.g. consulting, a page,
    // support, a page selects support at index 1. With no root on the stack, indexOf(null) gives
    // -1 and no item is selected.
    val selectedIndex = roots.indexOf(backStack.lastOrNull { it.destination.route in roots }?.destination?.route)
    NavigationBar {
        rootItems.forEachIndexed { index, screen ->
            NavigationBarItem(
                selected = index == selectedIndex,
                onClick = {
                    navController.navigate(screen.root!!) {
                        // Pops to the graph's start destination and saves the popped stack;
                        // launchSingleTop avoids a second copy of a root already on top, and
                        // restoreState brings back the stack saved for the tapped root.
                        popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                        launchSingleTop = true
                        restoreState = true
                    }
                },
                icon = { screen.icon?.invoke() },
                modifier = Modifier.semantics { screen.contentDescription?.let { contentDescription = it } },
                // The title may reach 24dp beyond its item, so long titles are not cut.
                label = {
                    BoxWithConstraints {
                        // requiredWidth beyond maxWidth is centered, so a title wider than its
                        // item overflows by up to 12dp on each side.
                        Text(
                            screen.title,
                            Modifier.padding(top = 2.dp).wrapContentWidth().requiredWidth(maxWidth + 24.dp),
                            textAlign = TextAlign.Center
                        )
                    }
                },
                colors = NavigationBarItemDefaults.colors(
                    selectedTextColor = MaterialTheme.colorScheme.primary,
                    indicatorColor = MaterialTheme.colorScheme.surfaceColorAtElevation(LocalAbsoluteTonalElevation.current + 100.dp),
                    unselectedTextColor = MaterialTheme.colorScheme.onSurface,
                ),
            )
        }
    }
}

/**
 * Urls of the new relevant content (the news badge), as the content framework publishes them;
 * none while the user does not allow notifications.
 */
private suspend fun loadNewArticleTags(axp: Axp, context: Context): List<String> =
    if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) emptyList()
    else axp.relevantContent.filterNotNull().first().map { it.url }
