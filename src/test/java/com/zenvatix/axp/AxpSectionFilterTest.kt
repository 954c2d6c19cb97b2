package com.zenvatix.axp

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** A page's offline search narrows a section to the items that contain the term. */
class AxpSectionFilterTest {
    private fun text(s: String) = AxpContentText(s, null, AxpData())
    private val section = AxpSection(null, null, null, arrayListOf(text("Termin vereinbaren"), text("Beratung vor Ort")), AxpData())

    @Test
    fun keepsOnlyTheMatchingItems() {
        assertEquals(listOf(text("Beratung vor Ort")), (section.filter("beratung") as AxpSection).items)
    }

    @Test
    fun withoutAMatchTheSectionStaysAsItIs() {
        assertSame(section, section.filter("Gebärdensprache"))
    }
}
