/*
 * Launches the filter screen for a chip id against the class-wide test backend and collects every
 * text and content description shown. It then checks that only the tapped chip's section heading
 * appears. Only chip ids 0 and 2 are exercised.
 */
package de.sydevik.teilhabeberatung.ui.map

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import de.sydevik.teilhabeberatung.BackendRule
import de.sydevik.teilhabeberatung.semanticsNodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 4: the filter screen shows its title, back icon and the section of the tapped chip. */
@RunWith(RobolectricTestRunner::class)
class FilterScreenTest {
    companion object {
        /**
         * As a class rule, this wraps all tests of the class at once rather than each test on its
         * own.
         */
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    private fun shown(filterId: Int): List<String> {
        // The chip id travels in the intent under this key.
        val intent = Intent(ApplicationProvider.getApplicationContext(), FilterActivity::class.java).putExtra("extra_filter_id", filterId)
        val activity = Robolectric.buildActivity(FilterActivity::class.java, intent).setup().get()
        // Loading is asynchronous, so the test alternates 10 ms sleeps with main-looper drains (at
        // least 200 ms of sleep in all) instead of waiting for a signal.
        repeat(20) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        return semanticsNodes(activity).flatMap {
            // Text values are AnnotatedStrings and are turned into plain strings; descriptions
            // already are strings, so icons count by their description.
            it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } + it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        }
    }

    @Test
    fun theDistanceAndDgsChipsOpenOnlyTheirOwnSection() {
        val sections = listOf("Entfernung", "Videoberatung", "Beratung in Deutscher Gebärdensprache (DGS)", "Lormen")
        val distance = shown(0)
        assertTrue(distance.toString(), distance.containsAll(listOf("Filter", "Zurück zur Karte", "Entfernung")))
        // Filtering the fixed section list by what is shown makes the check exact: any second
        // section heading on screen would add a second element to the result.
        assertEquals(listOf("Entfernung"), sections.filter { it in distance })
        assertEquals(listOf("Beratung in Deutscher Gebärdensprache (DGS)"), sections.filter { it in shown(2) })
    }
}
