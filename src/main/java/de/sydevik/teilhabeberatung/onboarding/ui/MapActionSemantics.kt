/*
 * Semantics blocks exist as three fixed instances, and each one picks its effect by identity
 * because the class does not override equals.
 */
package de.sydevik.teilhabeberatung.onboarding.ui

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.heading

private class MapActionSemantics : (SemanticsConfiguration) -> Unit {
    companion object {
        val Title = MapActionSemantics()

        val Description = MapActionSemantics()

        val Button = MapActionSemantics()
    }

    override fun invoke(value: SemanticsConfiguration) {
        // Description and Button mark the node as a heading; Title, and any other instance, leaves
        // the configuration unchanged.
        when (this) {
            Title -> {

            }
            Description -> {
                value.heading()
            }
            Button -> {
                value.heading()
            }
        }
    }
}
