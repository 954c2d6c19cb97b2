/*
 * Routes the app's entry point. A launch carrying a "url" extra is tracked as a push event and
 * handed straight to EutbAxpActivity. Otherwise the activity clears the WebView cache and cookies,
 * waits one second, then opens MainActivity if onboarding is completed, or starts
 * OnboardingActivity for a result. When onboarding returns, routeAfterSplash reads the completion
 * flag again: if it is set, background tracking setup and a content refresh start and MainActivity
 * opens; if not, the activity just finishes. The routingStarted flag is kept in the saved instance
 * state so a recreated instance does not clear and route a second time.
 */
package de.sydevik.teilhabeberatung.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.zenvatix.axp.Axp
import dagger.hilt.android.AndroidEntryPoint
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.databinding.ActivitySplashBinding
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences
import de.sydevik.teilhabeberatung.onboarding.ui.OnboardingActivity
import de.sydevik.teilhabeberatung.util.AnalyticsHelper
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import timber.log.Timber

@AndroidEntryPoint
@SuppressLint("CustomSplashScreen")
class SplashActivity : Hilt_SplashActivity() {

    @Inject
    lateinit var axp: Axp
    @Inject
    lateinit var onboardingPreferences: OnboardingPreferences
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED; every result is delivered to afterOnboarding.
     */
    private val onboardingFlow = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::afterOnboarding)

    private val routingStartedKey = "routingStarted"
    /**
     * Becomes true only after the one-second wait ends. Recreation during the wait therefore
     * routes again, but recreation after it, such as while onboarding is showing, does not.
     */
    private var routingStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A push launch skips the splash wait, the cache clearing and the onboarding check. A null
        // "url" value is forwarded as an empty string.
        if (intent.extras != null && intent.extras!!.containsKey("url")) {
            val axpUri = intent.extras!!.getString("url") ?: ""
            analyticsHelper.trackEvent("push_benachrichtigung", null)
            startActivity(
                Intent(this, EutbAxpActivity::class.java).apply {
                    putExtra("axpUri", axpUri)
                }
            )
            finish()
            // Returning here keeps the splash setup below from running in this finishing instance.
            return
        }
        // Cache clearing and routing run on a fresh start, and again when the activity is
        // recreated before routing began.
        routingStarted = savedInstanceState?.getBoolean(routingStartedKey) == true
        // When recreated after routing began, no content view is set and nothing is launched. The
        // onboarding result still arrives through onboardingFlow.
        if (!routingStarted) {
            val binding = ActivitySplashBinding.inflate(layoutInflater)
            setContentView(binding.root)
            // Start with an empty web cache and no cookies
            WebView(this).apply {
                clearCache(true)
            }
            val cookieManager = CookieManager.getInstance()

            // Removal runs asynchronously, and the callback only logs whether any cookies were
            // removed.
            cookieManager.removeAllCookies {
                Timber.d("Cookies removed: $it")
            }
            // Keeps the splash visible for at least one second before routing. The wait is
            // cancelled when this instance is destroyed.
            lifecycleScope.launch {
                delay(1000)
                routingStarted = true
                binding.splashProgressBar.visibility = View.VISIBLE
                // Only the first value emitted by the preference flow decides the route.
                if (runBlocking { onboardingPreferences.isOnboardingCompleted().first() }) {
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    finish()
                } else {
                    Timber.d("Starting onboarding")
                    onboardingFlow.launch(
                        Intent(this@SplashActivity, OnboardingActivity::class.java),
                        null
                    )
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                }
            }
        }
    }

    /**
     * The result code and data are ignored; the stored onboarding flag alone decides where to go
     * next.
     */
    private fun afterOnboarding(result: ActivityResult) {
        lifecycleScope.launch { routeAfterSplash() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.d(intent.toString())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(routingStartedKey, routingStarted)
    }

    private suspend fun routeAfterSplash() {
        if (onboardingPreferences.isOnboardingCompleted().first()) {
            Timber.d("Onboarding completed")
            // Runs in GlobalScope so the tracking setup outlives this activity, which finishes two
            // lines later.
            GlobalScope.launch { startTracking() }
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            Timber.w("Onboarding not completed")
            // Onboarding came back without being completed, so the app closes instead of opening
            // MainActivity.
            finish()
        }
    }

    private suspend fun startTracking() {
        val isTrackingEnabled = onboardingPreferences.isTrackingEnabled()
        // The tracking choice stored during onboarding is applied before the content refresh
        // starts.
        analyticsHelper.enableTracking(isTrackingEnabled)
        initializeRelevantContent()
    }

    private suspend fun initializeRelevantContent() {
        Timber.d("Initializing relevant content")
        // Any exception from the refresh is printed and discarded, so the background coroutine
        // always ends normally.
        runCatching {
            axp.refreshRelevantContent()
        }.onFailure(Throwable::printStackTrace)
    }
}
