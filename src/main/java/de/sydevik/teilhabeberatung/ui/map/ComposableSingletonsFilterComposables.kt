package de.sydevik.teilhabeberatung.ui.map

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import de.sydevik.teilhabeberatung.R

// Each lambda skips its content when nothing changed and the composer allows skipping.
object ComposableSingletonsFilterComposablesKt {
	val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(548619381,
			false, { composer: ComposerImpl?, changed: Int ->
		if (changed and 0x0000000b != 0x00000002 || !composer!!.skipping) {
			// changed = 0 leaves the resource string's state unknown, so Text compares it itself
			// instead of assuming it is unchanged.
			Text(
					text = stringResource(
							id = R.string.label_activity_filter,
							composer = composer
					),
					composer = composer,
					changed = 0x00000000
			)
		} else {
			composer.skipToGroupEnd()
		}
	})
	val lambda_2: ComposableLambdaImpl = ComposableLambdaImpl(104504599,
			false, { composer: ComposerImpl?, changed: Int ->
		if (changed and 0x0000000b != 0x00000002 || !composer!!.skipping) {
			Icon(
					painter = painterResource(
							id = R.drawable.ic_baseline_arrow_back_24,
							composer = composer
					),
					contentDescription = stringResource(
							id = R.string.back_to_map_view,
							composer = composer
					),
					composer = composer,
					changed = 0x00000008
			)
		} else {
			composer.skipToGroupEnd()
		}
	})
	val lambda_3: ComposableLambdaImpl = ComposableLambdaImpl(-966098875,
			false, { `$this$item`: LazyItemScope, composer: ComposerImpl?, changed: Int ->
		if (changed and 0x00000051 != 0x00000010 || !composer!!.skipping) {
			DistanceFilterContent(
					fill = null,
					composer = composer,
					changed = 0x00000000
			)
		} else {
			composer.skipToGroupEnd()
		}
	})
	val lambda_4: ComposableLambdaImpl = ComposableLambdaImpl(-1212840900,
			false, { `$this$item`: LazyItemScope, composer: ComposerImpl?, changed: Int ->
		if (changed and 0x00000051 != 0x00000010 || !composer!!.skipping) {
			VideoFilterContent(
					fill = null,
					composer = composer,
					changed = 0x00000000
			)
		} else {
			composer.skipToGroupEnd()
		}
	})
	val lambda_5: ComposableLambdaImpl = ComposableLambdaImpl(-1154858627,
			false, { `$this$item`: LazyItemScope, composer: ComposerImpl?, changed: Int ->
		if (changed and 0x00000051 != 0x00000010 || !composer!!.skipping) {
			DgsFilterContent(
					fill = null,
					composer = composer,
					changed = 0x00000000
			)
		} else {
			composer.skipToGroupEnd()
		}
	})
	val lambda_6: ComposableLambdaImpl = ComposableLambdaImpl(-1096876354,
			false, { `$this$item`: LazyItemScope, composer: ComposerImpl?, changed: Int ->
		if (changed and 0x00000051 != 0x00000010 || !composer!!.skipping) {
			LormFilterContent(
					fill = null,
					composer = composer,
					changed = 0x00000000
			)
		} else {
			composer.skipToGroupEnd()
		}
	})
	val lambda_7: ComposableLambdaImpl = ComposableLambdaImpl(-1126988690,
			false, { `$this$item`: LazyItemScope, composer: ComposerImpl?, changed: Int ->
		if (changed and 0x00000051 != 0x00000010 || !composer!!.skipping) {
			// Same content as lambda_3, but it has its own key, so the two items keep separate
			// composition groups and state.
			DistanceFilterContent(
					fill = null,
					composer = composer,
					changed = 0x00000000
			)
		} else {
			composer.skipToGroupEnd()
		}
	})
	val lambda_8: ComposableLambdaImpl = ComposableLambdaImpl(44219981,
			false, { `$this$item`: LazyItemScope, composer: ComposerImpl?, changed: Int ->
		if (changed and 0x00000051 != 0x00000010 || !composer!!.skipping) {
			// Same content as lambda_5, but it has a distinct key, so the two items' groups stay
			// separate.
			DgsFilterContent(
					fill = null,
					composer = composer,
					changed = 0x00000000
			)
		} else {
			composer.skipToGroupEnd()
		}
	})
}
