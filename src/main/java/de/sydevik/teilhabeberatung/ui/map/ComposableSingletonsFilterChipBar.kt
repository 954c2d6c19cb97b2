/*
 * Holds two fixed icon lambdas for filter chips, each drawing a Material icon at
 * FilterChipDefaults.IconSize so it matches the chip's standard icon slot. One shows the Done
 * check mark, described as an active filter; the other shows a down arrow, described as a filter
 * with options.
 */
package de.sydevik.teilhabeberatung.ui.map

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletonsFilterChipBarKt {
	/**
	 * Keeping it in a singleton means every recomposition reuses the same lambda instance.
	 */
	val lambda_1: @Composable () -> Unit = {
			Icon(
					imageVector = Icons.Default.Done,
					contentDescription = "Filter ist aktiviert",
					modifier = Modifier.size(FilterChipDefaults.IconSize),
			)
	}
	/**
	 * Sized exactly like lambda_1, so either icon takes the same space inside a chip.
	 */
	val lambda_2: @Composable () -> Unit = {
			Icon(
					imageVector = Icons.Default.KeyboardArrowDown,
					contentDescription = "Filter hat Optionen",
					modifier = Modifier.size(FilterChipDefaults.IconSize),
			)
	}
}
