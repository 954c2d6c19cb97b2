/*
 * Holds a text and a font weight and emits SectionText with both on each invocation, ignoring
 * composer and changed.
 */
package de.sydevik.teilhabeberatung.ui.map

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight

class SectionTextLambda(
    private val text: String,
    private val fontWeight: FontWeight,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        SectionText(text, fontWeight)
    }
}
