package com.zenvatix.axp.ui

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zenvatix.axp.AxpContentText
import com.zenvatix.axp.AxpData
import com.zenvatix.axp.AxpSlider
import de.sydevik.teilhabeberatung.semanticsNodes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A slider on a page tells screen readers which of its items shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SliderTest {
    @Test
    fun thePagerAnnouncesItsPageOfTheSlidersItems() {
        val items = listOf("Budget", "Assistenz", "Wohnen").map { AxpContentText(it, null, AxpData()) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ComposableSingletonsSliderKt.lambda_1(Modifier, AxpSlider(null, null, null, items, AxpData()), null) }
        shadowOf(Looper.getMainLooper()).idle()
        val states = semanticsNodes(activity)
            .mapNotNull { it.config.getOrNull(SemanticsProperties.StateDescription) }
        assertEquals(listOf("Seite 1 von 3"), states)
    }
}
