/*
 * Exercises the appointment request from the form to a stub backend started once per class. setUp
 * clears recorded appointments, installs a synchronous test WorkManager with the app's worker
 * factory, and syncs centers. fillForm drives the meeting form through two SearchActivity pickers,
 * a date, the on-site switch, the issue text and mail contact. The send test follows the
 * confirmation intent into DetailActivity and checks the one request the stub received. The
 * invalid-mail test checks that nothing is started or sent, and the error test stores a user for
 * an unknown center and expects the error texts.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import de.sydevik.teilhabeberatung.App
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.api.Backend
import de.sydevik.teilhabeberatung.data.source.local.User
import de.sydevik.teilhabeberatung.stubs.StubBackend
import de.sydevik.teilhabeberatung.ui.DetailActivity
import de.sydevik.teilhabeberatung.ui.EutbFragmentActivity
import de.sydevik.teilhabeberatung.ui.SearchActivity
import de.sydevik.teilhabeberatung.ui.adapter.SelectFromDataAdapter
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 6: appointment request form -> SearchActivity pickers -> AppointmentRequestWorker -> stub backend. */
@RunWith(RobolectricTestRunner::class)
class AppointmentRequestTest {
    companion object {
        /**
         * backend.appointments is read under synchronized here, as it is filled while the stub
         * serves requests.
         */
        lateinit var backend: StubBackend

        // The backend URL is read when the app's component builds the Retrofit service (App.onCreate).
        @BeforeClass @JvmStatic
        fun startBackend() {
            // Serves the repository's stubs/data directory directly.
            backend = StubBackend(File("stubs/data")).start()
            System.setProperty(Backend.PROPERTY, backend.baseUrl)
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            backend.stop()
            // Clearing the property keeps later test classes from picking up this stopped server's
            // URL.
            System.clearProperty(Backend.PROPERTY)
        }
    }

    private val app: App get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Each test starts with no recorded requests, so size checks count only its own.
        synchronized(backend.appointments) { backend.appointments.clear() }
        // SynchronousExecutor runs enqueued work on the calling thread. The app's worker factory
        // builds the app's workers with their dependencies.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder()
            .setWorkerFactory(app.workerFactory).setExecutor(SynchronousExecutor()).build())
        app.consultingCenterRepository.updateAllCenters()
        waitFor { !app.consultingCenterRepository.areCentersLoading.value }
    }

    /**
     * Polls about every 20 ms, pumping the main looper each round. It fails the test after 15 s
     * instead of hanging.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            assertTrue("condition not met in time", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Opens the picker the form started and taps the entry called [name]. */
    private fun pick(form: EutbFragmentActivity, name: String) {
        // The form only records the picker's intent, so the picker activity is built here from
        // that intent.
        val intent = shadowOf(form).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, intent.component!!.className)
        val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().visible().get()
        val list = search.findViewById<RecyclerView>(R.id.select_data_recyclerview)!!
        val adapter = list.adapter as SelectFromDataAdapter
        waitFor { adapter.currentList.any { it.name == name } }
        // Lays the list out at 1000×2000 px so view holders exist for the rows. Without layout,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(adapter.currentList.indexOfFirst { it.name == name })!!.itemView.performClick()
        // Waiting for the picker to finish means the tap was handled. Callers then wait for the
        // form's text to show the choice.
        waitFor { search.isFinishing }
    }

    /** Starts the form, picks Berlin / EUTB Berlin-Mitte, a date, on-site consultation and mail contact. */
    private fun fillForm(mail: String): Pair<EutbFragmentActivity, MeetingFragment> {
        val form = Robolectric.buildActivity(EutbFragmentActivity::class.java).setup().visible().get()
        val fragment = form.supportFragmentManager.fragments.filterIsInstance<MeetingFragment>().single()
        fragment.binding.meetingLayoutFederalState.performClick()
        pick(form, "Berlin")
        waitFor { fragment.binding.federalStateText.text == "Berlin" }
        fragment.binding.meetingLayoutConsultingCenter.performClick()
        pick(form, "EUTB Berlin-Mitte")
        waitFor { fragment.binding.consultingCenterText.text == "EUTB Berlin-Mitte" }
        // The date is given in milliseconds. The request carries it in seconds: 1_900_000_000_000
        // / 1000 = 1_900_000_000.
        fragment.updateMeetingDate(1_900_000_000_000L)
        waitFor { fragment.currentUserSettings?.meetingDate == 1_900_000_000_000L }
        fragment.binding.switchConsultingRequestOnSite.isChecked = true
        fragment.binding.meetingIssueEdittext.setText("Ich brauche Hilfe beim Antrag.")
        fragment.binding.meetingSwitchEmail.isChecked = true
        fragment.binding.meetingEmailEditText.setText(mail)
        return form to fragment
    }

    @Test
    fun filledFormSendsOneRequestWithTheTypedFieldsAndTheChosenCenter() {
        val (form, fragment) = fillForm("anna@example.org")
        fragment.binding.meetingSendButton.performClick()

        var confirmation: Intent? = null
        // Captures the first activity the form starts after send.
        waitFor { shadowOf(form).nextStartedActivity?.also { confirmation = it } != null }
        assertEquals("appointmentRequest", confirmation!!.getStringExtra("fragment_type"))
        // The confirmation screen is built before the test waits for the stub to record the
        // request.
        val detail = Robolectric.buildActivity(DetailActivity::class.java, confirmation).setup().visible().get()
        waitFor { synchronized(backend.appointments) { backend.appointments.size } == 1 }

        val request = backend.appointments.single()
        // 101 is the center's id in the stub data, the same id ConsultingCenterDetailsTest loads
        // EUTB Berlin-Mitte under.
        assertEquals(101, (request["bs_id"] as Number).toInt())
        assertEquals("anna@example.org", request["user_mail"])
        assertEquals("Ich brauche Hilfe beim Antrag.", request["message"])
        assertEquals(1_900_000_000L, (request["date"] as Number).toLong())
        assertEquals("EUTB Berlin-Mitte", request["consultation_center"])
        // The on-site switch is sent as the single kind on_location.
        assertEquals(listOf("on_location"), request["consultation_kind"])
        val text = detail.findViewById<android.widget.TextView>(R.id.confirmation_text)!!
        waitFor { text.text == detail.getString(R.string.appointment_request_result_ok) }
    }

    @Test
    fun invalidMailIsRefusedBeforeAnythingIsSent() {
        val (form, fragment) = fillForm("anna(at)example")
        fragment.binding.meetingSendButton.performClick()
        // The mail check runs on send, so one looper pass is enough to show the error.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(form.getString(R.string.valid_mail_required), fragment.binding.meetingEmailInputLayout.error)
        assertNull(shadowOf(form).nextStartedActivity)
        // Gives any queued work 300 ms to reach the stub before asserting nothing arrived.
        Thread.sleep(300)
        assertEquals(0, backend.appointments.size)
    }

    @Test
    fun serverErrorShowsTheErrorState() {
        // A center the server does not know: it answers with response 1.
        Completable.fromAction {
            // Written on an IO scheduler and awaited, so the row exists before DetailActivity
            // reads it.
            app.consultingCenterRepository.appDb.userDao().insertUser(
                User("1", null, "", 999, 1, 1_900_000_000_000L, "Hallo", null, "anna@example.org", listOf("phone")))
        }.subscribeOn(Schedulers.io()).blockingAwait()
        // No form is involved here: the confirmation screen is started directly, with only the
        // fragment type extra.
        val intent = Intent(app, DetailActivity::class.java).putExtra("fragment_type", "appointmentRequest")
        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().visible().get()

        val text = detail.findViewById<android.widget.TextView>(R.id.confirmation_text)!!
        waitFor { text.text == detail.getString(R.string.appointment_error_title) }
        assertEquals(detail.getString(R.string.appointment_error_sub),
            detail.findViewById<android.widget.TextView>(R.id.confirmation_text2)!!.text)
        // The stub records no appointment when it answers with the error response.
        assertEquals(0, backend.appointments.size)
    }
}
