/*
 * MainActivity is the app's entry screen, built on Jetpack Compose. On creation it reads the
 * bottom-navigation tab to open from the launch intent. It then sets up the newsletter
 * notification channel and the push-message topics, and builds the themed Compose tree around
 * MainApp. While the activity is started, it collects two MainViewModel flows: one opens survey
 * links in a custom tab, and the other shows the survey dialog.
 */
package de.sydevik.teilhabeberatung.ui

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.core.os.EutbTheme
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import com.google.firebase.messaging.FirebaseMessaging
import com.zenvatix.axp.Axp
import com.zenvatix.axp.ui.AxpHeroStyle
import com.zenvatix.axp.ui.AxpMaterialTheme
import com.zenvatix.axp.ui.AxpMaterialThemeProperties
import com.zenvatix.axp.ui.AxpTeaserStyle
import com.zenvatix.axp.ui.LocalUrlImageLoader
import com.zenvatix.axp.ui.ProvideUrlImagePainter
import dagger.hilt.android.AndroidEntryPoint
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences
import de.sydevik.teilhabeberatung.util.AnalyticsHelper
import de.sydevik.teilhabeberatung.util.BottomNavigationPosition
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var manager: ConsultingManager

    @Inject
    lateinit var axp: Axp

    @Inject
    lateinit var onboardingPreferences: OnboardingPreferences

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var imageLoader: ImageLoader

    private val mainViewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // getInt gives 0 when the extras exist but lack "fragment_id". The whole expression is
        // null when the intent has no extras at all.
        val fragmentId = intent?.extras?.getInt("fragment_id")

        // The first entry whose id equals fragmentId supplies the tab position. If no entry
        // matches, which includes a null fragmentId, the tab is position 0.
        val navPosition =
            BottomNavigationPosition.entries.firstOrNull { it.id == fragmentId }?.position ?: 0

        // NotificationChannel exists only from API 26, so older devices skip channel setup
        // entirely.
        if (Build.VERSION.SDK_INT >= 26) { // Android Oreo

            NotificationChannel(
                this.getString(R.string.default_notification_channel_id),
                "Newsletter", NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "Newsletter"
            }.also { channel ->
                (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).apply {
                    createNotificationChannel(channel)

                    // This removes any channel registered under the id "news", leaving the
                    // newsletter channel created above.
                    deleteNotificationChannel("news")
                }
            }
        }

        FirebaseMessaging.getInstance().subscribeToTopic("newsletter")
        FirebaseMessaging.getInstance().subscribeToTopic("article")
        FirebaseMessaging.getInstance().subscribeToTopic("article-news")

        setContent {
            AxpMaterialTheme(
                properties = AxpMaterialThemeProperties(
                    AxpHeroStyle(300.dp),
                    AxpTeaserStyle(minHeight = 280.dp),
                    null
                )
            ) {

                EutbTheme(false, false) {

                    // Every URL painter uses the injected Coil loader, the same one provided as
                    // LocalUrlImageLoader below.
                    ProvideUrlImagePainter({ url -> rememberAsyncImagePainter(url, imageLoader) }) {

                        CompositionLocalProvider(
                            LocalOnboardingPreferences provides onboardingPreferences,
                            LocalAnalyticsProvider provides analyticsHelper,
                            LocalUrlImageLoader provides imageLoader
                        ) {
                            // navPosition is read only here, once per onCreate. A later intent
                            // delivered to onNewIntent does not change the tab.
                            MainApp(axp, imageLoader, manager, navPosition)
                        }
                    }
                }
            }
        }

        actionBar?.hide()

        // The app survey, offered a few seconds after the start (MainViewModel); "Zur Umfrage" opens it.
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. It is cancelled on stop
            // and restarted on the next start. The inner launch is required because collect
            // suspends; without it, appSurvey would never be collected.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { mainViewModel.openSurvey.collect { CustomTabsIntent.Builder().build().launchUrl(this@MainActivity, Uri.parse(it)) } }
                mainViewModel.appSurvey.collect { showSurvey() }
            }
        }
    }

    /** Shows the survey dialog, once per saved state. */
    private fun showSurvey() {
        // The flag is held in the ViewModel, so it outlives configuration changes. Once it is set,
        // any further appSurvey emission opens no second dialog. Comparing with true also treats a
        // null flag as not shown.
        if (mainViewModel.appSurveyShown.value == true) return
        mainViewModel.appSurveyShown.value = true
        AppSurveyDialogFragment().show(supportFragmentManager, "app_survey")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The url extra is logged together with the intent's string form.
        Timber.d("%s %s", intent.extras?.getString("url"), intent.toString())
        val extraUrl: String? = intent.extras?.getString("url")
    }
}
