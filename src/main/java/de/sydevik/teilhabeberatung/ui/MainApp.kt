package de.sydevik.teilhabeberatung.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.zenvatix.axp.Axp
import com.zenvatix.axp.AxpTeaser
import com.zenvatix.axp.navigation.AxpRootScreen
import com.zenvatix.axp.ui.rememberModalState
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import coil.RealImageLoader
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.databinding.FragmentContainerAppointmentBinding
import de.sydevik.teilhabeberatung.databinding.FragmentContainerMaptabFullBinding
import de.sydevik.teilhabeberatung.ui.fragments.MapsFragment
import de.sydevik.teilhabeberatung.ui.fragments.MeetingFragment
import de.sydevik.teilhabeberatung.util.AnalyticsHelper

val LocalNavController = compositionLocalOf<NavController> { error("No NavController preset") }
val LocalConsultingManager = compositionLocalOf<ConsultingManager> { error("No Consultingmanager preset") }
val LocalOnboardingPreferences = compositionLocalOf<OnboardingPreferences> { error("No OnboardingPreferences preset") }
/**
 * Each of these locals throws when read without a provider. LocalAnalyticsProvider is not provided
 * inside MainApp, so a caller above it must provide it.
 */
val LocalAnalyticsProvider = compositionLocalOf<AnalyticsHelper> { error("No AnalyticsHelper preset") }

/**
 * Walks the ContextWrapper chain down to the hosting Activity; returns null when the chain ends
 * without one.
 */
fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MainApp(
    axp: Axp,
    loader: RealImageLoader?,
    consultingManager: ConsultingManager,
    startIndex: Int,
) {
    val systemUiController = rememberSystemUiController()

    // statusbar
    val appBarContainerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(0.25.dp)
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
    // Throws unless a LocalAnalyticsProvider value was provided above MainApp.
    val analyticsHelper = LocalAnalyticsProvider.current
    // Plain remember: after activity recreation the list starts empty again and is reloaded.
    var genericBNVRootTags by remember { mutableStateOf<List<String>>(emptyList()) }
    // Runs once while MainApp stays in composition. Until it finishes, the tag list is empty and
    // the newsletter badge shows 0.
    LaunchedEffect(true) {
        genericBNVRootTags = loadNewArticleTags(axp, context)
    }
    MaterialTheme.colorScheme.copy(primary = Color.Red)
    val rootNavItems = listOf(
        AxpRootScreen(
            currentContent = "start",
            root = "axp://axp_consulting",
            icon = { Icon(painterResource(R.drawable.baseline_home_24), contentDescription = null) },
            title = stringResource(R.string.title_consulting)
            ),
        AxpRootScreen(
            currentContent = "support",
            root = "axp://axp_support",
            icon = { Icon(painterResource(R.drawable.ic_call_24), contentDescription = null) },
            title = stringResource(R.string.title_support)
            ),
        AxpRootScreen(
            currentContent = "newsletter",
            root = "axp/unique-key/aktuelles",
            icon = {
                AppIconBadge(count = genericBNVRootTags.size)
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
            currentContent = "more",
            root = "axp://axp_more",
            icon = { Icon(painterResource(R.drawable.baseline_more_horiz_24), contentDescription = null) },
            title = stringResource(R.string.title_additional)
            ))
    val rootBackstackEntry = rememberNavController()
    val snackbarHostState = remember { SnackbarHostState() }

    val scope = rememberCoroutineScope()

    val cdstate = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )

    val cdDialogController = rememberModalState(bottomSheetState = cdstate)
    // Saveable, so an open appointment dialog stays open across configuration changes.
    val showAppointmentDialog = rememberSaveable { mutableStateOf(false) }

    // MainApp must be hosted in a ComponentActivity: if getActivity() returns null or another
    // Activity type, this cast throws.
    val activity = context.getActivity() as ComponentActivity

    // Keyed on the nav controller, so edge-to-edge is applied again only if the controller
    // instance changes. onDispose restores nothing.
    DisposableEffect(rootBackstackEntry) {
        activity.enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(android.graphics.Color.TRANSPARENT, android.graphics.Color.BLACK),
            navigationBarStyle = SystemBarStyle.light(android.graphics.Color.BLACK, android.graphics.Color.BLACK)
        )
        onDispose {}
    }
    // AppointmentDialog and MapTab read these two locals, so they must be composed inside this
    // block.
    CompositionLocalProvider(
        LocalNavController provides rootBackstackEntry,
        LocalConsultingManager provides consultingManager
    ) {
        cdDialogController.bottomSheetContent.openContent<Unit> {
            // Dismissing and submitting both reset the sheet state, so either one closes the
            // rating sheet.
            RatingBottomSheetSlot(
                type = RatingState.SystemInitiated,
                onDismiss = { cdDialogController.resetState() },
                onRatingSubmit = {
                    cdDialogController.resetState()
                }
            )
        }
        ModalBottomsheets(
            modifier = Modifier.fillMaxSize(),
            cdstate = cdDialogController.bottomSheetState,
            cdDialogController = cdDialogController,
        ) {
            // The container is transparent, so the white background set by the modifier is what
            // shows behind the content.
            Scaffold(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxSize(),
                containerColor = Color.Transparent,
                snackbarHost = { SnackbarHost(snackbarHostState) }
            ) {
                // Applies the scaffold's insets so content is not drawn under the snackbar host or
                // bars.
                Navigation(
                    modifier = Modifier.padding(it),
                    navController = rootBackstackEntry,
                    startDestination = rootNavItems[startIndex],
                    rootDestinations = rootNavItems,
                    analyticsHelper = LocalAnalyticsProvider.current,
                ) { initialDeepLinkHandled ->
                    var idx = 0
                    // idx starts at 0, so this section gets sectionIndex 0 and rootNavItems[0],
                    // and idx becomes 1. The support root (index 1) is a plain compose route, so
                    // the next two sections use ++idx to get 2 (newsletter) and 3 (more).
                    NavGraphBuilderImpl(sectionIndex = idx, rootPage = rootNavItems[idx++], mainRoutId = "axp://start/") {
                        compose(route = "axp/") {
                            ConsultingSectionList(configureTopBar = {  }, onSelect = {  })
                        }
                        compose(route = "axp/themen?title={title}",
                            arguments = listOf(navArgument(Axp.KEY_CONTENT_ID) {
                                type = NavType.StringType
                            })) { backStackEntry ->
                            ConsultingsContentScreen(
                                modifier = Modifier.fillMaxSize(),
                                navController = rootBackstackEntry,
                                sectionKey = backStackEntry.arguments!!.getString(Axp.KEY_CONTENT_ID, rootBackstackEntry.getBackStackEntry(
                                    "axp/").arguments!!.getString(Axp.KEY_CONTENT_ID)),
                                title = backStackEntry.arguments!!.getString(Axp.KEY_TITLE, rootBackstackEntry.getBackStackEntry(
                                    "axp/").arguments!!.getString(Axp.KEY_TITLE) ?: ""),
                                cdDialogController = cdDialogController,
                                onAppointmentDialog = { showAppointmentDialog.value = it }
                            )
                        }
                    }
                    compose(route = "axp_support") {
                        SupportHome(LocalAnalyticsProvider.current)
                    }
                    NavGraphBuilderImpl(sectionIndex = ++idx, rootPage = rootNavItems[idx], mainRoutId = "axp/") {
                        compose(route = "axp/news?title={title}",
                            arguments = listOf(
                                navArgument(Axp.KEY_CONTENT_ID) { type = NavType.StringType },
                                navArgument(Axp.KEY_TITLE) { type = NavType.StringType }
                            )) { backStackEntry ->
                            NewsSectionScreen(
                                sectionKey = backStackEntry.arguments!!.getString(Axp.KEY_CONTENT_ID, rootBackstackEntry.getBackStackEntry("axp/").arguments!!.getString(Axp.KEY_CONTENT_ID)),
                                title = backStackEntry.arguments!!.getString(Axp.KEY_TITLE, rootBackstackEntry.getBackStackEntry("axp/").arguments!!.getString(Axp.KEY_TITLE) ?: ""),
                                navController = rootBackstackEntry,
                                analyticsHelper = LocalAnalyticsProvider.current
                            )
                        }
                        compose(route = "axp/news/questions/{questionId}",
                            arguments = listOf(navArgument("questionId") { type = NavType.StringType })) { backStackEntry ->
                            QuestionScreen(
                                questionId = backStackEntry.arguments!!.getString("questionId")!!
                            )
                        }
                    }
                    NavGraphBuilderImpl(sectionIndex = ++idx, rootPage = rootNavItems[idx], mainRoutId = "axp/") {
                        compose(route = "axp/") {
                            MoreOverview(onNavigate = {
                                if (!it.isNullOrBlank()) {
                                    rootBackstackEntry.navigate(it)
                                }
                            })
                        }
                    }
                    compose(route = "axp_./seitespezifische-cookie-richtlinie") {
                        AxpLocalWebContent(stringResource(id = R.string.cookies), StringsResId.CookiePolicyForWebsite)
                    }
                    compose(route = "axp_./unterseite/impressum") {
                        AxpLocalWebContent(stringResource(id = R.string.imprint), StringsResId.Imprint)
                    }
                    compose(route = ONBOARDING_ROUTE) { navBackStackEntry ->
                        OnboardingsScreen(onNextScreen = {
                            rootBackstackEntry.navigate(rootNavItems[0].root)
                        }, onBackPressed = {
                            rootBackstackEntry.popBackStack()
                        })
                    }
                    compose(route = SETTINGS_ROUTE) { navBackStackEntry ->
                        SettingsScreen()
                    }
                    compose(route = LICENSES_ROUTE) { navBackStackEntry ->
                        LicensesScreen {
                            rootBackstackEntry.navigateUp()
                        }
                    }
                    compose(route = APP_TUTORIAL_ROUTE) {
                        val tracker = LocalAnalyticsProvider.current
                        TutorialHostScreen(
                            onStart = { id ->
                                tracker.trackEvent(TrackingEvents.Tutorials.Interaction.Start(id))
                            },
                            onDismiss = { id, finished ->
                                tracker.trackEvent(TrackingEvents.Tutorials.Interaction.Stop(id, finished))
                            },
                            onGoToNextTutorial = { completedChapter ->
                                tracker.trackEvent(TrackingEvents.Tutorials.Interaction.Next(completedChapter))
                            }
                        )
                    }
                    compose(route = AXP_SEARCH_ROUTE) {
                        SearchScreen(navController = rootBackstackEntry)
                    }
                    compose(route = AXP_FAWNS_ROUTE,
                            arguments = listOf(navArgument("questionId") { type =
                                NavType.StringType
                            })) {
                        val tracker = LocalAnalyticsProvider.current
                        // Keyed on the back stack entry, so the view is tracked once per visit,
                        // not on every recomposition.
                        LaunchedEffect(it) {
                            tracker.trackEvent(ViewingAction("localWebContentScreen", listOf(ContentData(StringsResId.Fawns))))
                        }
                        // Nothing is shown when the entry has no questionId.
                        it.arguments!!.getString("questionId")?.let { qid ->
                            AskTheFawns(initialQuestionId = qid) { navController ->
                                navController.popBackStack()
                            }
                        }
                    }
                }

                // The flag is set from ConsultingsContentScreen through onAppointmentDialog.
                if (showAppointmentDialog.value) {
                    AppointmentDialog()
                }
            }
        }
    }
}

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

@Composable
fun MapTab() {
    val inf = rememberSaveable { mutableStateOf<String?>(null) }
    val consultingManager = LocalConsultingManager.current
    val navController = LocalNavController.current
    AndroidViewBinding(
        factory = FragmentContainerMaptabFullBinding::inflate,
        update = {
            mapsContainer.getFragment<MapsFragment>().configureListener(consultingManager) {
                // Only teasers with a non-blank sophoraId navigate. Other elements, and teasers
                // without an id, are ignored.
                if (it is AxpTeaser && !it.sophoraId.isNullOrBlank()) {
                    // Saveable, so the last selected id survives recreation.
                    inf.value = it.sophoraId
                    // The !! relies on the blank check just above.
                    navController.navigateToAxpContent(it.sophoraId!!)
                }
            }
        }
    )
}
