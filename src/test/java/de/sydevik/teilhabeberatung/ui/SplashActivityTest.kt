/*
 * Checks the splash screen's launch entry and its behaviour when recreated. The first test
 * resolves the manifest's launcher intent, confirms it targets SplashActivity, and finds the
 * progress bar present but invisible straight after setup. The second test recreates the splash at
 * once, advances the looper two seconds, and expects exactly one activity started on the
 * application.
 */
package de.sydevik.teilhabeberatung.ui

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import de.sydevik.teilhabeberatung.App
import de.sydevik.teilhabeberatung.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test
    fun launcherIntentStartsTheSplashScreen() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)

        val activity = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()

        val progress = activity.findViewById<View>(R.id.splash_progress_bar)
        assertNotNull(progress)
        // Only setup has run here; no looper time has passed yet.
        assertEquals(View.INVISIBLE, progress!!.visibility)
    }

    @Test
    fun splashRecreatedWithinItsFirstSecondRoutesOnceFromTheNewInstance() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Recreating before the looper advances destroys the first instance inside its first
        // second.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // The new instance shows the splash and routes; the destroyed one starts nothing.
        assertEquals(View.VISIBLE, controller.get().findViewById<View>(R.id.splash_progress_bar)?.visibility)
        val app = ApplicationProvider.getApplicationContext<App>()
        assertNotNull(shadowOf(app).nextStartedActivity)
        // The second read proves no further start was queued, so only one instance routed.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
