/*
 * Builds the Material button that starts an activity for a result and hands that result, together
 * with onActivateMap, to a result handler. The same open action is passed to the host view through
 * onKeyboardClick, so touch, keyboard and accessibility clicks all run it. activateMapRowContent
 * is the button's content: a decorative icon, the label and an always-off switch with no semantics
 * of its own.
 */
package de.sydevik.teilhabeberatung.ui.base

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.theme.ColorPrimary
import de.sydevik.teilhabeberatung.theme.ColorSwitchTrack

/*
Inhalt des Karte-aktivieren-Buttons: Icon, Beschriftung und ein
ausgeschalteter Switch ohne eigene Semantik
*/
val activateMapRowContent: @Composable (RowScope.() -> Unit) =
	{
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = 20.dp),
			horizontalArrangement = Arrangement.SpaceBetween,
			verticalAlignment = Alignment.CenterVertically
		) {
			// Sets the text style and content color for the icon and the label below.
			CompositionLocalProvider(
				LocalTextStyle provides MaterialTheme.typography.bodyLarge,
				LocalContentColor provides MaterialTheme.colorScheme.onPrimaryContainer
			) {
				// The description is null because the label text already names the control.
				Icon(
					painter = painterResource(id = R.drawable.ic_map_disabled),
					contentDescription = null,
					modifier = Modifier
						.height(20.dp)
						.align(Alignment.CenterVertically),
					tint = MaterialTheme.colorScheme.primary
				)

				Spacer(modifier = Modifier.width(15.dp))

				// weight(1f) gives the label all the remaining width, which pushes the switch to
				// the end of the row.
				Text(
					text = stringResource(id = R.string.karte_aktivieren),
					modifier = Modifier
						.weight(1f)
						.align(Alignment.CenterVertically),
					textAlign = TextAlign.Start,
				)
				// Display-only: it is always unchecked and has no change handler of its own.
				// Because its semantics are cleared, a screen reader does not announce a second
				// control inside the button.
				Switch(
					checked = false,
					modifier = Modifier
						.padding(end = 12.dp)
						.clearAndSetSemantics { },
					colors = SwitchDefaults.colors(
						checkedThumbColor = Color.White,
						checkedTrackColor = ColorPrimary,
						uncheckedThumbColor = Color.White,
						uncheckedTrackColor = ColorSwitchTrack,
						uncheckedBorderColor = Color.White,
					),
					onCheckedChange = null,
				)
			}
		}
	}

/**
 * The button: opens WarningMessageActivity and calls onActivateMap once that returns RESULT_OK.
 * onKeyboardClick receives the same action for the keyboard and accessibility clicks of the view.
 */
@Composable
fun MapToggleButtonContent(modifier: Modifier?, onActivateMap: (() -> Unit)?, onKeyboardClick: (() -> Unit) -> Unit) {
	// Captured here so the open action can use it.
	val context = LocalContext.current
	// The launcher is kept across recompositions. Its callback receives the ActivityResult and
	// passes it to a handler built together with onActivateMap.
	val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
		`ActivateMapToogleButtonKt$$ExternalSyntheticLambda0`(0, onActivateMap).invoke(it)
	}
	// One action object serves both the button click and the view's keyboard and accessibility
	// clicks.
	val open = `ActivateMapToogleButtonKt$$ExternalSyntheticLambda1`(context, launcher, 0)
	// Runs on every composition, so the host view's stored callback is replaced each time with a
	// lambda that calls the current open.
	onKeyboardClick { open.invoke() }
	// A null modifier falls back to the empty Modifier, as happens when the host view passes null.
	Button(onClick = { open.invoke() }, modifier = modifier ?: Modifier, content = activateMapRowContent)
}
