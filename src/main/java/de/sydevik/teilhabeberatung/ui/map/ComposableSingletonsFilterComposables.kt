/*
 * Holds ready-made composable lambdas for the filter screen: a title text, a back arrow icon, and
 * item blocks that each render one filter section. Being object properties, each lambda is one
 * instance that every caller shares.
 */
package de.sydevik.teilhabeberatung.ui.map

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import de.sydevik.teilhabeberatung.R

object ComposableSingletonsFilterComposablesKt {
	val lambda_1: @Composable () -> Unit = {
			Text(
					text = stringResource(
							id = R.string.label_activity_filter,
					),
			)
	}
	/**
	 * Both the drawable and its content description come from resources, so the spoken label
	 * follows the app's locale.
	 */
	val lambda_2: @Composable () -> Unit = {
			Icon(
					painter = painterResource(
							id = R.drawable.ic_baseline_arrow_back_24,
					),
					contentDescription = stringResource(
							id = R.string.back_to_map_view,
					),
			)
	}
	/**
	 * The LazyItemScope receiver lets this lambda be passed directly as the content of one item in
	 * a lazy list.
	 */
	val lambda_3: @Composable LazyItemScope.() -> Unit = {
			DistanceFilterContent(
			)
	}
	val lambda_4: @Composable LazyItemScope.() -> Unit = {
			VideoFilterContent(
			)
	}
	val lambda_5: @Composable LazyItemScope.() -> Unit = {
			DgsFilterContent(
			)
	}
	val lambda_6: @Composable LazyItemScope.() -> Unit = {
			LormFilterContent(
			)
	}
	/**
	 * Renders the same DistanceFilterContent as lambda_3 but is a separate lambda instance.
	 */
	val lambda_7: @Composable LazyItemScope.() -> Unit = {
			DistanceFilterContent(
			)
	}
	val lambda_8: @Composable LazyItemScope.() -> Unit = {
			DgsFilterContent(
			)
	}
}
