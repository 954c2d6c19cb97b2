/*
 * Checks the splash screen's routing across two starts: first to onboarding, then, once completion
 * is stored, straight to the main screen. nextAfterSplash builds a splash activity, advances the
 * main looper two seconds and takes the intent it started. It hands the splash and that intent to
 * an optional callback before returning the intent. The first start's callback plays the
 * onboarding's part: it stores the privacy step, delivers RESULT_OK and waits for the splash to
 * route onward. The second start reads the same stored preferences.
 */
package de.sydevik.teilhabeberatung.onboarding

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import de.sydevik.teilhabeberatung.App
import de.sydevik.teilhabeberatung.BackendRule
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences
import de.sydevik.teilhabeberatung.onboarding.ui.OnboardingActivity
import de.sydevik.teilhabeberatung.ui.MainActivity
import de.sydevik.teilhabeberatung.ui.SplashActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Needs SplashActivity, MainActivity, OnboardingActivity and the Hilt component in the build. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {
    companion object {
        /**
         * One backend is shared by both splash starts in the class.
         */
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    private fun nextAfterSplash(onResult: (Activity, Intent) -> Unit = { _, _ -> }): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // An activity started for a result is looked up first, falling back to the plain next
        // started activity.
        val next = shadowOf(splash).nextStartedActivityForResult?.intent ?: shadowOf(splash).nextStartedActivity
        onResult(splash, next)
        return next
    }

    @Test
    fun finishingTheOnboardingLeadsToTheMainScreenAndASecondStartSkipsIt() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // As at process start: the manifest's content providers (FirebaseInitProvider) are created.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            // Class.forName needs each declared provider class on the test classpath, and
            // asSubclass throws if one is not a ContentProvider.
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
        }
        val first = nextAfterSplash { splash, onboarding ->
            assertEquals(OnboardingActivity::class.java.name, onboarding.component?.className)
            // What OnboardingActivity stores when its last step is done (see OnboardingTest).
            runBlocking { OnboardingPreferences(app).completeStep(OnboardingPreferences.OnboardingStep.PRIVACY) }
            // Delivers the result as if the started onboarding returned OK. The step is stored
            // before this line so the flag is already set when the splash reads it.
            shadowOf(splash).receiveResult(onboarding, Activity.RESULT_OK, null)
            // The stored flag is read off the main thread.
            repeat(200) { if (!splash.isFinishing) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
            // The loop above stops early once the splash finishes. After 200 rounds of 10 ms,
            // about 2 s, this check runs regardless.
            assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        }
        assertEquals(OnboardingActivity::class.java.name, first.component?.className)

        // Second start: the preferences written above persist in the same application, so routing
        // skips onboarding.
        assertEquals(MainActivity::class.java.name, nextAfterSplash().component?.className)
    }
}
