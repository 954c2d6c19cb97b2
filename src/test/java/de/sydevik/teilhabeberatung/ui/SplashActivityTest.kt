package de.sydevik.teilhabeberatung.ui

import android.view.View
import androidx.test.core.app.ApplicationProvider
import de.sydevik.teilhabeberatung.App
import de.sydevik.teilhabeberatung.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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
        assertEquals(View.INVISIBLE, progress!!.visibility)
    }
}
