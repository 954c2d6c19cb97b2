/*
 * Sets up the application process once Hilt has injected its dependencies. onCreate starts a
 * consulting-center refresh and ties analytics and crash collection to a stored preference flow.
 * It then fills the AxpUI registry with composable renderers and element mappings keyed by string
 * ids. A process-wide lifecycle observer calls checkRelevantContent each time the app comes to the
 * foreground, and that method reads notification and onboarding state before asking Axp to refresh
 * relevant content. The static appContext must be assigned before that observer can fire, and
 * WorkManager gets its worker factory through the Configuration.Provider property.
 */
package de.sydevik.teilhabeberatung

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import com.zenvatix.axp.Axp
import com.zenvatix.axp.ui.AppThemeMode
import com.zenvatix.axp.ui.AxpUI
import com.zenvatix.axp.ui.*
import com.zenvatix.axp.ui.video.VideoKt
import com.zenvatix.axp.ui.video.VideoSectionElementMappings
import de.sydevik.teilhabeberatung.ui.AxpEutbUIComposables
import de.sydevik.teilhabeberatung.ui.ElementMappings
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.HiltAndroidApp
import de.sydevik.teilhabeberatung.dagger.AndroidAppSchedulers
import de.sydevik.teilhabeberatung.data.source.ConsultingCenterRepository
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences
import de.sydevik.teilhabeberatung.util.AnalyticsHelper
import io.reactivex.Flowable
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import timber.log.Timber

/**
 * Hilt generates Hilt_App as the real superclass, and its onCreate performs the field injection
 * that fills every lateinit property below.
 */
@HiltAndroidApp
class App : Hilt_App(), Configuration.Provider {
    /**
     * Used only by checkRelevantContent, to refresh relevant content and to mark it read.
     */
    @Inject
    lateinit var axp: Axp
    @Inject
    lateinit var consultingCenterRepository: ConsultingCenterRepository
    @Inject
    lateinit var appSchedulers: AndroidAppSchedulers
    @Inject
    lateinit var onboardingPreferences: OnboardingPreferences
    @Inject
    lateinit var workerFactory: HiltWorkerFactory
    @Inject
    lateinit var analytics: AnalyticsHelper

    override fun onCreate() {
        // Must run first, because Hilt injects the lateinit fields here; reading any of them
        // before this call throws UninitializedPropertyAccessException.
        super.onCreate()
        // Loads the consulting centers from the backend into the local database and keeps them current.
        consultingCenterRepository.updateAllCenters()

        // The Boolean read by readMapEnabled is the single switch for both Firebase Analytics and
        // Crashlytics collection, not only for the map.
        val mapEnabled: Flow<Boolean> = onboardingPreferences.readMapEnabled()
        // Each emission reapplies both settings, so changing the stored preference later takes
        // effect at once; launchIn(GlobalScope) keeps collecting for the whole life of the
        // process.
        mapEnabled.onEach { enabled ->
            analytics.firebaseAnalytics.setAnalyticsCollectionEnabled(enabled)

            // The flag is applied through the global Firebase.crashlytics instance rather than an
            // injected one, so it affects crash reporting across the whole process.
            Firebase.crashlytics.setCrashlyticsCollectionEnabled(enabled)
        }.launchIn(GlobalScope)

        // Builds an unused flow from an empty Flowable on the io scheduler
        appSchedulers.io.scheduleDirect { Flowable.empty<Any>().asFlow() }

        // Assigned before the observer below is registered, because checkRelevantContent reads
        // appContext and onStart may fire as soon as the observer is added.
        appContext = this
        // Check for relevant content when the app is started
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            // ProcessLifecycleOwner calls onStart when the first activity starts and again each
            // time the app returns from the background, so the content check repeats on every
            // return to the foreground.
            override fun onStart(owner: LifecycleOwner) {
                checkRelevantContent()
            }
        })

        // TODO: move somwhere else
        com.zenvatix.axp.ui.AxpUI.apply {
            // Icon ids are built with iconId() from symbol-style names; several of these same ids
            // are registered again in the app-specific block below, so keep both registrations in
            // this order when moving them.
            compositions.putAll(listOf(
                    "search".iconId() to AxpUIComposables.Icons.SEARCH,
                    "share".iconId() to AxpUIComposables.Icons.SHARE,
                    "like".iconId() to AxpUIComposables.Icons.LIKE,
                    "plus".iconId() to AxpUIComposables.Icons.PLUS,
                    "book".iconId() to AxpUIComposables.Icons.BOOK,
                    "bubble.left.and.bubble.right".iconId() to AxpUIComposables.Icons.BUBBLE_LEFT_AND_BUBBLE_RIGHT,
                    "text.badge.checkmark".iconId() to AxpUIComposables.Icons.TEXT_BADGE_CHECKMARK,
            ))
            // Each widget family follows the same pattern: its compositions are registered under
            // style ids, then the element mappings for that family are registered.
            registerComposition("slider", ComposableSingletonsSliderKt.lambda_1)

            registerElementMappings(sliderElementMappings)

            registerComposition("text".buttonStyleId(), buttonLambda1)
            registerComposition("teaser".buttonStyleId(), buttonLambda2)
            registerComposition("section".buttonStyleId(), buttonLambda3)
            // button.share is registered here and again later with the app's own Share button.
            registerComposition("button.default", buttonLambda4)
            registerComposition("button.plus", buttonLambda5)
            registerComposition("button.share", buttonLambda6)
            registerElementMappings(buttonElementMappings)

            registerComposition("button.section.default", buttonLambda7)

            registerComposition("image.default", ComposableSingletonsImageKt.lambda_5)
            registerComposition("image.gallery", ComposableSingletonsImageKt.lambda_6)
            registerElementMappings(imageElementMappings)

            registerComposition("default".teaserStyleId(), ComposableSingletonsTeasersKt.lambda_12)
            registerComposition("news".teaserStyleId(), ComposableSingletonsTeasersKt.lambda_13)
            registerElementMappings(teaserElementMappings)

            registerComposition("text.default", ComposableSingletonsTextKt.lambda_1)
            registerComposition("text.markdown", ComposableSingletonsTextKt.lambda_2)
            registerComposition("text.html", ComposableSingletonsTextKt.lambda_3)
            registerComposition("text.headline", ComposableSingletonsTextKt.lambda_4)
            registerElementMappings(textElementMappings)

            registerComposition("accordion", accordionLambda1)
            registerElementMappings(accordionElementMappings)

            registerComposition("list", ComposableSingletonsListsKt.lambda_1)
            registerElementMappings(listElementMappings)

            registerComposition("section", ComposableSingletonsSectionKt.lambda_1)
            registerElementMappings(sectionSequenceElementMappings)

            registerComposition("hero.default", ComposableSingletonsHeroKt.lambda_1)
            registerElementMappings(heroElementMappings)

            // lifecycle observer
            initAppLifecycleMonitor()

            // TODO: move somewhere else
            // dark mode
            AxpUI._appDarkMode.update { AppThemeMode.LIGHT_THEME }

            // EUTB
            compositions.apply {
                // App-specific compositions are registered after the generic AxpUI ones, under
                // plain string ids or iconId() keys.
                registerComposition("fragment.map", AxpEutbUIComposables.MapFragment)
                registerComposition("fragment.meeting", AxpEutbUIComposables.MeetingsFragment)
                registerComposition("bubble.left.and.bubble.right".iconId(), AxpEutbUIComposables.Icons.BubbleLeftAndBubbleRight)
                registerComposition("iphone.and.arrow.forward".iconId(), AxpEutbUIComposables.Icons.IphoneAndArrowForward)
                registerComposition("checkmark.bubble".iconId(), AxpEutbUIComposables.Icons.CheckmarkBubble)
                registerComposition("exclamationmark.bubble".iconId(), AxpEutbUIComposables.Icons.ExclamationmarkBubble)

                registerComposition("book".iconId(), AxpEutbUIComposables.Icons.Book)
                registerComposition("text.badge.checkmark".iconId(), AxpEutbUIComposables.Icons.TextBadgeCheckmark)

                registerComposition("icon.easy_language", AxpEutbUIComposables.Icons.IconEasyLanguage)
                registerComposition("icon.normal_language", AxpEutbUIComposables.Icons.NormalLanguage)
                registerComposition("icon.sign_language", AxpEutbUIComposables.Icons.SignLanguage)

                registerComposition("button.sign_language", AxpEutbUIComposables.Buttons.SignLanguage)
                registerComposition("button.easy_language", AxpEutbUIComposables.Buttons.EasyLanguage)
                registerComposition("button.normal_language", AxpEutbUIComposables.Buttons.NormalLanguage)
                registerComposition("button.share", AxpEutbUIComposables.Buttons.Share)
                registerComposition("button.download", AxpEutbUIComposables.Buttons.Download)

                registerComposition("teaser.infobox", AxpEutbUIComposables.Teaser.Infobox)
                registerComposition("teaser.notifications_warning", AxpEutbUIComposables.Teaser.RelevantContentTeaser)

                registerComposition("button.link", AxpEutbUIComposables.Buttons.Link)
                registerComposition("button.section.map_toggle", AxpEutbUIComposables.Sections.MapToggle)

                registerComposition("section.citation", AxpEutbUIComposables.Sections.SectionCitation)

                // The calls are qualified with AxpUI because the enclosing receiver here is
                // compositions, which makes the target of the element-mapping registration
                // explicit.
                AxpUI.registerElementMappings(ElementMappings.appointmentDialog)
                AxpUI.registerElementMappings(ElementMappings.appointmentForm)
                AxpUI.registerElementMappings(ElementMappings.consultingCenterDetails)

                registerComposition("navigation.youtube", AxpEutbUIComposables.Videos)
                registerComposition("teaser.video", VideoKt.lambda_1)

                AxpUI.registerElementMappings(VideoSectionElementMappings)
            }
        }
    }

    private fun checkRelevantContent() {
        // Runs off the main thread on GlobalScope, so the preference reads and the network refresh
        // never block the lifecycle callback.
        GlobalScope.launch {
            val isNotificationEnabled =
                NotificationManagerCompat.from(appContext).areNotificationsEnabled()
            onboardingPreferences.setNotificationsEnabled(isNotificationEnabled)
            // Takes only the first stored value; an empty flow gives null, which is treated the
            // same as false.
            val onboardingCompleted = onboardingPreferences.isOnboardingCompleted().firstOrNull()
            // For example, on a fresh install with onboarding unfinished, the method stores the
            // notification flag and returns without contacting Axp.
            if (onboardingCompleted != true) {
                Timber.d("Relevant content only queried after onboarding")
                return@launch
            }
            Timber.d("refreshRelevantContent")
            try {
                axp.refreshRelevantContent()
                // With notifications disabled, the user would never be alerted to new items, so
                // all fetched relevant content is marked read locally right after the refresh.
                if (!isNotificationEnabled) {
                    Timber.d("markAllRelevantContentRead")
                    axp.markAllRelevantContentRead() // locally 'mark as read' all relevant content
                }
            } catch (e: Throwable) {
                // Any failure in the refresh or the mark-read call is logged and swallowed, so a
                // network error on app start never crashes the process; the next onStart tries
                // again.
                Timber.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * WorkManager reads this through Configuration.Provider, so workers are built by
     * HiltWorkerFactory and can receive injected constructor dependencies.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()


    companion object {
        // Set in onCreate; touching it before that, for example from a static initializer, throws
        // UninitializedPropertyAccessException.
        lateinit var appContext: App
    }
}
