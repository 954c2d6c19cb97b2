/*
 * Renders a slider composable in a bare ComponentActivity under Robolectric and checks what its
 * semantics tree exposes. One test builds an AxpSlider directly from three text items and reads
 * the pager's state description. The other decodes a JSON page, stores and reloads it through
 * AxpDatabaseCache, and registers the button composition and element mappings before looking for
 * the action's text. Both idle the main looper after setContent so composition has run before the
 * tree is read.
 */
package com.zenvatix.axp.ui

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.zenvatix.axp.AxpContentPage
import com.zenvatix.axp.AxpContentText
import com.zenvatix.axp.AxpData
import com.zenvatix.axp.AxpSlider
import com.zenvatix.axp.data.AxpJsonPage
import com.zenvatix.axp.sqldelight.AndroidDriverFactory
import com.zenvatix.axp.sqldelight.AxpDatabaseCache
import com.zenvatix.axp.toPage
import de.sydevik.teilhabeberatung.semanticsNodes
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A slider on a page tells screen readers which of its items shows, and shows its action. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SliderTest {
    // Read once: a second read of this composable field elsewhere in the tests compiles to a
    // wrong field type (Function7), which fails with NoSuchFieldError.
    private val composition = ComposableSingletonsSliderKt.lambda_1

    @Test
    fun thePagerAnnouncesItsPageOfTheSlidersItems() {
        // Three items give three pages, so the first page reads "Seite 1 von 3".
        val items = listOf("Budget", "Assistenz", "Wohnen").map { AxpContentText(it, null, AxpData()) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { composition(Modifier, AxpSlider(null, null, null, items, AxpData()), null) }
        shadowOf(Looper.getMainLooper()).idle()
        // semanticsNodes defaults to unmerged nodes, and the assertion expects exactly one
        // description, so no other node may set one.
        val states = semanticsNodes(activity)
            .mapNotNull { it.config.getOrNull(SemanticsProperties.StateDescription) }
        assertEquals(listOf("Seite 1 von 3"), states)
    }

    @Test
    fun theSlidersActionFromThePageShowsAsItsButton() = runBlocking {
        val json = """{"type": "CONTENT", "items": [{"type": "SLIDER", "items": [{"type": "TEXT", "text": "Budget"}],
            "action": {"type": "BUTTON", "text": "Alle anzeigen", "url": "axp://budget"}}]}"""
        val cache = AxpDatabaseCache(AndroidDriverFactory(ApplicationProvider.getApplicationContext(), 1))
        // The page is stored under "leistungen" and read back with the same key, so the composable
        // gets the element as the cache returns it, not as decoded.
        cache.persist(Json.decodeFromString<AxpJsonPage>(json).toPage("leistungen"))
        // first() takes the flow's first emission, and both single() calls throw unless it holds
        // one page with one content element, the slider.
        val element = (cache.getPage("leistungen").first().single() as AxpContentPage).contentElements.single()
        // Both registrations happen before setContent, so they are in place when the slider's
        // action is composed.
        AxpUI.registerComposition("button.default", buttonLambda4)
        AxpUI.registerElementMappings(buttonElementMappings)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { composition(Modifier, element, null) }
        shadowOf(Looper.getMainLooper()).idle()
        // Each node's Text is a list, and only its first entry is compared; any matching node
        // passes.
        assertTrue(semanticsNodes(activity).any { it.config.getOrNull(SemanticsProperties.Text)?.first()?.text == "Alle anzeigen" })
    }
}
