/*
 * Builds the push service under Robolectric, feeds it data messages with a url, and inspects the
 * notifications posted to the shadow NotificationManager. Each notification must open
 * SplashActivity with the url minus its leading slash. A second push must carry its own url, not
 * reuse the first one's extras.
 */
package de.sydevik.teilhabeberatung.util

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import de.sydevik.teilhabeberatung.App
import de.sydevik.teilhabeberatung.api.Backend
import de.sydevik.teilhabeberatung.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNotificationServiceTest {
    companion object {
        // The refresh a push starts stays on this machine.
        @JvmStatic @BeforeClass
        fun localBackend() { System.setProperty(Backend.PROPERTY, "http://127.0.0.1:9") }
    }

    @Test
    fun pushPostsNotificationThatOpensSplashWithItsUrl() {
        // create() runs only onCreate; the test then calls onMessageReceived directly, without
        // Firebase's dispatch.
        val service = Robolectric.buildService(PushNotificationService::class.java).create().get()
        // "x" is the builder's recipient argument and plays no part in the checks.
        service.onMessageReceived(RemoteMessage.Builder("x").addData("url", "/aktuelles").build())

        val app = ApplicationProvider.getApplicationContext<App>()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails the test if the push posted no notification or more than one.
        val posted = shadowOf(manager).allNotifications.single()
        // The content intent is a PendingIntent; its shadow gives back the Intent it was created
        // with.
        val started = shadowOf(posted.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, started.component!!.className)
        assertEquals("aktuelles", started.getStringExtra("url"))

        // A second push, while the first notification is unused, opens its own url.
        service.onMessageReceived(RemoteMessage.Builder("x").addData("url", "/leistungen").build())
        // last() takes the newest notification; the test does not check whether the first one
        // remains.
        val newest = shadowOf(manager).allNotifications.last()
        assertEquals("leistungen", shadowOf(newest.contentIntent).savedIntent.getStringExtra("url"))
    }
}
