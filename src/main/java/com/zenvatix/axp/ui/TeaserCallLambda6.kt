/*
 * Holds a modifier, a spacing and row-scoped actions, and calls TeaserActions with them again
 * whenever invoked with a Composer.
 */
package com.zenvatix.axp.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Suppress("NAME_SHADOWING")
internal class TeaserCallLambda6(private val modifier: Modifier, private val spacing: Dp, private val actions: @Composable RowScope.() -> Unit, private val changed: Int, private val default: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Only the changed flags are altered, by setting their lowest bit with changed or 1;
        // everything else is passed as captured.
        TeaserActions(modifier, spacing, actions, composer, updateChangedFlags(changed or 1), default)
    }
}
