/*
 * Captures an AxpTeaser together with its modifier, spacing, column-scoped actions and click
 * handler, and reissues the matching Teaser overload call when invoked with a Composer.
 */
package com.zenvatix.axp.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.zenvatix.axp.AxpTeaser

@Suppress("NAME_SHADOWING")
internal class TeaserCallLambda7(private val teaser: AxpTeaser, private val modifier: Modifier, private val spacing: Dp, private val actions: @Composable ColumnScope.() -> Unit, private val onClick: () -> Unit, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // This Teaser overload takes no default mask, so only the adjusted changed flags follow
        // the composer.
        Teaser(teaser, modifier, spacing, actions, onClick, composer, updateChangedFlags(changed or 1))
    }
}
