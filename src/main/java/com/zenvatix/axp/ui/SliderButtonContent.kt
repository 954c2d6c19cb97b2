package com.zenvatix.axp.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zenvatix.axp.AxpButton

/** Default button content: the button's icon composition, then its text. */
@Composable
internal fun RowScope.defaultCompose(button: AxpButton) {
    // The icon sits apart because it may be absent.
    button.icon?.let {
        AxpUI.compose(with(AxpUI) { it.iconId() }, Modifier.align(Alignment.CenterVertically))
        // The 15dp gap exists only alongside an icon, so text without an icon starts flush.
        Spacer(Modifier.width(15.dp))
    }
    // Without text only the icon is shown. With neither icon nor text, nothing is emitted inside
    // the button.
    button.text?.let {
        Text(
            it,
            Modifier.align(Alignment.CenterVertically),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
