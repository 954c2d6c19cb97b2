package de.sydevik.teilhabeberatung.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import de.sydevik.teilhabeberatung.BackendRule
import de.sydevik.teilhabeberatung.host.HostRunner
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Job 14: the app survey is offered on the main screen once, and not after it was taken. */
@RunWith(HostRunner::class)
class AppSurveyTest {
    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    /** Starts the main screen and lets MainViewModel's delay and the survey check pass. */
    private fun start(saved: Bundle? = null): Pair<ActivityController<MainActivity>, AppSurveyDialogFragment?> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).let { if (saved == null) it.setup() else it.setup(saved) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        var dialog: AppSurveyDialogFragment? = null
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            dialog = dialog ?: controller.get().supportFragmentManager.findFragmentByTag("app_survey") as AppSurveyDialogFragment?
            if (dialog == null) Thread.sleep(20)
        }
        return controller to dialog
    }

    private fun AppSurveyDialogFragment.press(button: Int) {
        (dialog as AlertDialog).getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theSurveyShowsOnceAndNotAfterItWasTaken() {
        val (first, dialog) = start()
        dialog!!.press(DialogInterface.BUTTON_NEUTRAL)
        // The same session restored: it was shown already.
        assertNull(start(Bundle().also { first.saveInstanceState(it) }).second)

        // A new session offers it again ("Später"); "Zur Umfrage" opens it.
        val (second, again) = start()
        again!!.press(DialogInterface.BUTTON_POSITIVE)
        val browser = shadowOf(second.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("${backend.baseUrl}/umfrage-zur-app?quelle=app", browser.dataString)

        // Taken: not offered again.
        assertNull(start().second)
    }
}
