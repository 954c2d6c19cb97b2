/*
 * Keeps the arguments of one NewsTeaser call, including its nullable image URL and content lambda,
 * and replays that call with the supplied Composer when invoked.
 */
package com.zenvatix.axp.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

@Suppress("NAME_SHADOWING")
internal class TeaserCallLambda5(private val title: String, private val subtitle: String, private val modifier: Modifier, private val imageUrl: String?, private val elevation: CardElevation, private val content: @Composable ColumnScope.() -> Unit, private val onClick: () -> Unit, private val changed: Int, private val default: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // As in the Teaser call holder, changed is ORed with 1 before updateChangedFlags, while
        // default goes through as stored.
        NewsTeaser(title, subtitle, modifier, imageUrl, elevation, content, onClick, composer, updateChangedFlags(changed or 1), default)
    }
}
