package de.sydevik.teilhabeberatung.ui.map

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

// Each lambda skips its content when nothing changed and the composer allows skipping.
object ComposableSingletonsFilterChipBarKt {
	/**
	 * The integer is this lambda's group key and false leaves it untracked. Keeping it in a
	 * singleton means every recomposition reuses the same lambda instance.
	 */
	val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(-248615761,
			false, { composer: ComposerImpl?, changed: Int ->
		if (changed and 0x0000000b != 0x00000002 || !composer!!.skipping) {
			// changed = 0x30 marks the literal contentDescription, the second argument, as static,
			// so Icon does not compare it between recompositions.
			Icon(
					imageVector = Icons.Default.Done,
					contentDescription = "Filter ist aktiviert",
					modifier = Modifier.size(FilterChipDefaults.IconSize),
					composer = composer,
					changed = 0x00000030
			)
		} else {
			composer.skipToGroupEnd()
		}
	})
	val lambda_2: ComposableLambdaImpl = ComposableLambdaImpl(-1928506244,
			false, { composer: ComposerImpl?, changed: Int ->
		if (changed and 0x0000000b != 0x00000002 || !composer!!.skipping) {
			Icon(
					imageVector = Icons.Default.KeyboardArrowDown,
					contentDescription = "Filter hat Optionen",
					modifier = Modifier.size(FilterChipDefaults.IconSize),
					composer = composer,
					changed = 0x00000030
			)
		} else {
			composer.skipToGroupEnd()
		}
	})
}
