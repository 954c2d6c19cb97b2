/*
 * One composable draws a tappable full-width row whose text gets its style and colour from
 * composition locals.
 */
package com.zenvatix.axp.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zenvatix.axp.AxpButton

/**
 * A button shown as a link row: the button's text in bodyLarge and the onPrimaryContainer colour,
 * laid out as LinkContent describes it.
 */
@Composable
fun Link(button: AxpButton, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Clickable comes before padding in the chain, so the 20 dp horizontal inset still responds to
    // taps across the full row width.
    Row(
        modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Text is given no style or colour of its own, so it takes both from these locals.
        CompositionLocalProvider(
            LocalTextStyle provides MaterialTheme.typography.bodyLarge,
            LocalContentColor provides MaterialTheme.colorScheme.onPrimaryContainer,
        ) {
            // The !! throws when the button has no text, so only buttons with text may be passed.
            Text(button.text!!)
        }
    }
}
