/*
 * Checks that the details controller fills the center sheet's views from loaded center data, and
 * that its share button sends the center as text. setUp triggers a full center sync against the
 * backend rule and pumps the main looper until loading ends or 20 s pass, so the use case can find
 * center 101. The sheet layout is inflated on its own, in the app theme, on a bare
 * ComponentActivity. A result launcher is registered on that activity only because bind takes one.
 * texts flattens a view tree's TextViews into newline-joined text for substring checks.
 */
package de.sydevik.teilhabeberatung.ui

import android.content.Intent
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.test.core.app.ApplicationProvider
import de.sydevik.teilhabeberatung.App
import de.sydevik.teilhabeberatung.BackendRule
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.databinding.ConsultingCenterContentBinding
import de.sydevik.teilhabeberatung.domain.GetConsultingCenterDetailsUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 5: a center's details in the sheet (ConsultingDetailController) and its share action (its appointment button: MapTest). */
@RunWith(RobolectricTestRunner::class)
class ConsultingCenterDetailsTest {
    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    /**
     * This is a getter, not a stored field: each access returns the current application context.
     */
    private val app: App get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        app.consultingCenterRepository.updateAllCenters()
        // Running out this 20 s deadline does not fail setUp by itself.
        val deadline = System.currentTimeMillis() + 20_000
        while (app.consultingCenterRepository.areCentersLoading.value && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Recurses depth first. Views that are neither TextView nor ViewGroup add an empty line, which
     * the contains checks ignore.
     */
    private fun texts(group: ViewGroup): String = (0 until group.childCount).joinToString("\n") {
        when (val child = group.getChildAt(it)) {
            is TextView -> child.text.toString()
            is ViewGroup -> texts(child)
            else -> ""
        }
    }

    @Test
    fun detailsShowAddressAndConsultersAndShareSendsTheCenter() {
        val details = runBlocking {
            // Takes only the first emission for id 101 and throws a timeout exception after 20 s.
            withTimeout(20_000) { GetConsultingCenterDetailsUseCase(app.consultingCenterRepository, app.appSchedulers)(101).first() }
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The ContextThemeWrapper applies AppTheme to the inflated views whatever the host
        // activity's theme is.
        val binding = ConsultingCenterContentBinding.inflate(LayoutInflater.from(ContextThemeWrapper(activity, R.style.AppTheme)))
        // The key "route" and the empty callback only serve bind's launcher parameter; no result
        // is checked.
        val launcher = activity.activityResultRegistry.register("route", ActivityResultContracts.StartActivityForResult()) {}

        val controller = ConsultingDetailController(binding, app.analytics)
        controller.bind(details, launcher)

        assertEquals("EUTB Berlin-Mitte", binding.bsheetTitle.text.toString())
        val main = texts(binding.bsheetCenterDataMain)
        // The message argument is the whole text, so a failure shows what the sheet did contain.
        assertTrue(main, main.contains("Invalidenstraße 12") && main.contains("10115") && main.contains("Berlin"))
        val consulters = texts(binding.bsheetCenterDataConsulter)
        assertTrue(consulters, consulters.contains("Anna Schmidt") && consulters.contains("Jonas Weber"))

        binding.bsheetButtonShare.performClick()
        // The share button starts a chooser that wraps the actual send intent.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val shared = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text starts with the title on its own line, followed by the address.
        assertTrue(shared, shared.startsWith("EUTB Berlin-Mitte\n") && shared.contains("Invalidenstraße 12"))
    }
}
