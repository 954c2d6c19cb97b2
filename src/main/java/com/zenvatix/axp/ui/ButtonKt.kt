/*
 * Defines the compositions for each button variant. Every one casts its param to AxpButton, so any
 * other element type throws. Each sends clicks through eventHandlerWrapper with the handler read
 * from LocalEventHandler. The text, teaser, section and share variants build their own Material
 * button and apply the caller's modifier. The default, plus and section.default variants hand off
 * to ButtonWithContent and drop that modifier.
 */
package com.zenvatix.axp.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zenvatix.axp.AxpButton
import unnamed.VideoLambda18

/** Maps a button to "button.<style>" (lowercase), "button.default" without a style. */
val buttonElementMappings: ElementToComposeIdMapper = { VideoLambda18(16)(it) as String? }

/** "button.text": a text button. */
val buttonLambda1: ElementComposition = { modifier, param, _ ->
    val button = param as AxpButton
    val onEvent = LocalEventHandler.current
    TextButton(onClick = { eventHandlerWrapper(button, onEvent) }, modifier = modifier) {
        // No content is passed, so TextButtonContent falls back to defaultCompose(button).
        TextButtonContent(button)
    }
}

/** "button.teaser": a text button in a teaser's action row. */
val buttonLambda2: ElementComposition = { modifier, param, _ ->
    val button = param as AxpButton
    val onEvent = LocalEventHandler.current
    TextButton(onClick = { eventHandlerWrapper(button, onEvent) }, modifier = modifier) {
        ButtonContent(button)
    }
}

/** "button.section": an outlined button across the section's width. */
val buttonLambda3: ElementComposition = { modifier, param, _ ->
    val button = param as AxpButton
    val onEvent = LocalEventHandler.current
    OutlinedButton(
        onClick = { eventHandlerWrapper(button, onEvent) },
        modifier = modifier.padding(horizontal = 20.dp).fillMaxWidth(),
    ) {
        // The caller's modifier comes first, then the 20 dp side padding shrinks the width that
        // fillMaxWidth fills, which leaves the button 40 dp narrower than its slot.
        ButtonContent(button)
    }
}

/** "button.default" */
val buttonLambda4: ElementComposition = { _, param, _ ->
    ButtonWithContent(param as AxpButton, LocalEventHandler.current)
}

/** "button.plus": the default button with a leading plus icon. */
val buttonLambda5: ElementComposition = { _, param, _ ->
    val button = param as AxpButton
    ButtonWithContent(button, LocalEventHandler.current) {
        // The icon has no description because the text beside it names the action.
        Icon(Icons.Filled.Add, contentDescription = null)
        Spacer(Modifier.width(15.dp))
        // A null text leaves only the icon and the 15 dp gap.
        button.text?.let { Text(it) }
    }
}

/** "button.share": a share icon button. */
val buttonLambda6: ElementComposition = { modifier, param, _ ->
    val button = param as AxpButton
    val onEvent = LocalEventHandler.current
    IconButton(onClick = { eventHandlerWrapper(button, onEvent) }, modifier = modifier) {
        // With no visible label, the button text serves as the icon's description; a null text
        // leaves it without one.
        Icon(Icons.Filled.Share, contentDescription = button.text)
    }
}

/** "button.section.default" */
val buttonLambda7: ElementComposition = { _, param, _ ->
    ButtonWithContent(param as AxpButton, LocalEventHandler.current)
}
