/*
 * Draws a full-width Material button in the theme's secondary colors, at least 45 dp high with 20
 * dp side padding, and ButtonContent fills its row. Clicks go through eventHandlerWrapper, which
 * passes the button's navigation event to the handler.
 */
package com.zenvatix.axp.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zenvatix.axp.AxpButton

@Composable
fun ButtonWithContent(
    axpButton: AxpButton,
    eventHandler: OnEvent,
    content: (@Composable RowScope.() -> Unit)? = null,
) {
    // Keyed on both the button and the handler, so the click lambda is rebuilt only when either
    // changes and stays the same object across other recompositions.
    val onClick = remember(axpButton, eventHandler) { { eventHandlerWrapper(axpButton, eventHandler) } }
    val modifier =
        Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .heightIn(min = 45.dp)
    Button(
        onClick = onClick,
        modifier = modifier,
        contentPadding = ButtonDefaults.ContentPadding,
        shape = MaterialTheme.shapes.medium,
        colors =
            ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.secondary,
                contentColor = MaterialTheme.colorScheme.onSecondary,
            ),
        content = { ButtonContent(axpButton, content) },
    )
}

/** Sends the button's navigation event, if it has a url. */
internal fun eventHandlerWrapper(axpButton: AxpButton, eventHandler: OnEvent) {
    axpButton.navigationEvent()?.let(eventHandler)
}
