/*
 * Draws a labelled switch row in which the row itself handles toggling and the switch only shows
 * the state.
 */
package de.sydevik.teilhabeberatung.ui.base

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/** A line of text with a switch; the whole row toggles. */
@Composable
fun SwitchEntry(
    modifier: Modifier,
    text: String,
    isChecked: Boolean,
    isEnabled: Boolean,
    colors: SwitchColors,
    onChecked: (Boolean) -> Unit
) {
    // The row is the single toggle target with the Switch role; onChecked receives the negated
    // isChecked, so true yields false.
    Row(
        modifier.toggleable(value = isChecked, enabled = isEnabled, role = Role.Switch, onValueChange = onChecked),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text, Modifier.weight(1f))
        // A null callback leaves the switch display-only, so taps reach the row's toggleable and
        // are not handled twice.
        Switch(checked = isChecked, onCheckedChange = null, enabled = isEnabled, colors = colors)
    }
}
