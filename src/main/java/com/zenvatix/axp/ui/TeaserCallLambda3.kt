/*
 * Stores every argument of one Teaser call and repeats that call with the same values when invoked
 * with a Composer, so the call can be run again later.
 */
package com.zenvatix.axp.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

@Suppress("NAME_SHADOWING")
internal class TeaserCallLambda3(private val title: String, private val subtitle: String, private val imageUrl: String, private val modifier: Modifier, private val text: String?, private val elevation: CardElevation, private val alpha: Double, private val isNewContent: Boolean, private val actions: @Composable ColumnScope.() -> Unit, private val onClick: () -> Unit, private val label: String, private val changed: Int, private val default: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The stored changed flags get their lowest bit set and then pass through
        // updateChangedFlags, while the default mask is passed on unchanged.
        Teaser(title, subtitle, imageUrl, modifier, text, elevation, alpha, isNewContent, actions, onClick, label, composer, updateChangedFlags(changed or 1), default)
    }
}
