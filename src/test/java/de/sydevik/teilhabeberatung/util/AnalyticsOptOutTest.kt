/*
 * Checks that turning on the analytics opt-out stops trackEvent from sending anything. A Timber
 * tree counts log messages that begin with "Send event" as the record of sent events, so the test
 * relies on the helper logging that text for each event it sends.
 */
package de.sydevik.teilhabeberatung.util

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import de.sydevik.teilhabeberatung.dagger.AndroidAppSchedulers
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences
import de.sydevik.teilhabeberatung.ui.fragments.AnalyticsOptOutSaver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsOptOutTest {

    private val sent = ArrayList<String>()
    /**
     * Planted only after the helper is built, so logging during construction is not counted. It is
     * uprooted after each test, since Timber's forest is global.
     */
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (message.startsWith("Send event")) sent += message
        }
    }

    @After
    fun uproot() = Timber.uproot(tree)

    @Test
    fun withTheOptOutOnNoEventIsTracked() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val prefs = OnboardingPreferences(app)
        // Tracking is switched on first so the first event is sent; runBlocking waits for the
        // preference write.
        runBlocking { prefs.setTrackingEnabled(true) }
        val helper = AnalyticsHelper(
            FirebaseAnalytics.getInstance(app),
            { app.getSharedPreferences("analytics_test", Context.MODE_PRIVATE) },
            AndroidAppSchedulers(),
            prefs,
        )
        Timber.plant(tree)

        helper.trackEvent("menue_video")
        // With the opt-out off, exactly one event is sent.
        assertEquals(1, sent.size)

        // Applies the opt-out with true; the looper drain below gives its asynchronous work time
        // before isAnalyticsDisabled is read.
        AnalyticsOptOutSaver(helper)(true)
        repeat(20) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(helper.isAnalyticsDisabled)
        helper.trackEvent("menue_video")
        // Both the one- and the two-argument calls are tried, so the opt-out must cover each.
        helper.trackEvent("beratung_anrufen", "0301234")
        // Still one: neither call after the opt-out was logged as sent.
        assertEquals(1, sent.size)
    }
}
