/*
 * Renders one distance chip per combination of the selected and hasOptions flags in a bare
 * activity, then gathers the content descriptions of every semantics node. Each icon therefore
 * shows up as one description string, and a chip without icons gives an empty list.
 */
package de.sydevik.teilhabeberatung.ui.map

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.sydevik.teilhabeberatung.semanticsNodes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The map's filter chips: a check mark while a chip is on, an arrow when it has options. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterChipTest {
    /**
     * Builds a new activity on each call, so the three cases never share composition state.
     */
    private fun descriptions(selected: Boolean, hasOptions: Boolean): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { EutbFilterChip(ChipConfig(FilterMethods.Distance, hasOptions), selected, null) {} }
        // Runs whatever the paused main looper still has queued, so the composition is settled
        // before the nodes are read.
        shadowOf(Looper.getMainLooper()).idle()
        // Nodes without a content description add nothing, so an icon-less chip yields an empty
        // list rather than blank entries.
        return semanticsNodes(activity)
            .flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
    }

    @Test
    fun aSelectedChipShowsItsCheckMarkAndAChipWithOptionsItsArrow() {
        assertEquals(listOf("Filter ist aktiviert"), descriptions(selected = true, hasOptions = false))
        assertEquals(listOf("Filter hat Optionen"), descriptions(selected = false, hasOptions = true))
        // With both flags off, no node of the chip may carry a content description at all.
        assertEquals(emptyList<String>(), descriptions(selected = false, hasOptions = false))
    }
}
