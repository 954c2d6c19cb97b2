/*
 * Drives the onboarding screen end to end under Robolectric and checks what it leaves in the
 * stored preferences. Notification and location permissions are granted on the shadow application
 * before the activity starts. The completion flag is checked as false before the flow and true
 * after it. tap finds a clickable Compose semantics node by its exact text and invokes its click
 * action, and idle pumps the main looper around each tap so that posted work settles between
 * steps.
 */
package de.sydevik.teilhabeberatung.onboarding

import android.Manifest
import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import de.sydevik.teilhabeberatung.App
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences
import de.sydevik.teilhabeberatung.onboarding.ui.OnboardingActivity
import de.sydevik.teilhabeberatung.semanticsNodes
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @Test
    fun finishingTheStepsStoresCompletionAndEndsWithResultOk() {
        val app = ApplicationProvider.getApplicationContext<App>()
        shadowOf(app).grantPermissions(
            Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
        val prefs = OnboardingPreferences(app)
        // Precondition: a fresh test application has no completion stored, so the final true
        // proves the flow wrote it.
        assertEquals(false, runBlocking { prefs.isOnboardingCompleted().first() })

        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // Labels are tapped in list order. tap fails with "no button" if the current screen has no
        // clickable node carrying exactly that text.
        for (label in listOf("Benachrichtigungen erlauben", "Karte aktivieren", "Standort freigeben", "Zustimmen", "Los geht's")) {
            tap(activity, label)
        }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // What SplashActivity reads on the next start to go straight to MainActivity.
        assertEquals(true, runBlocking { prefs.isOnboardingCompleted().first() })
        assertTrue(prefs.isMapEnabled())
        assertTrue(prefs.isTrackingEnabled())
    }

    /**
     * Ten rounds of a 20 ms real sleep plus 100 ms of looper time give background threads a chance
     * to post back. That is about 200 ms of wall time and 1 s of looper time in all.
     */
    private fun idle() {
        repeat(10) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun tap(activity: Activity, text: String) {
        idle()
        // Uses the merged tree, so a button's text child is folded into the clickable node and
        // both conditions can match on one node.
        val node = semanticsNodes(activity, merging = true)
            .firstOrNull { n ->
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
                    n.config.getOrNull(SemanticsActions.OnClick) != null
            } ?: error("no button \"$text\"")
        // Calls the click lambda directly instead of dispatching touch events. The !! throws if
        // the action was registered with a null lambda.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
