package de.sydevik.teilhabeberatung.onboarding.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.RequestLocationPermissionsAction
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences
import io.ktor.util.DataPrivacyAction
import io.ktor.util.RequestMapAction
import io.ktor.util.RequestNotificationPermissionsAction
import unnamed.RequestTrackingAction

// Lambda bodies take the composer and the change flags explicitly, like compiled composable bodies.
object ComposableSingletons {

    /**
     * Each lambda adapts one step's action to the (PagerState, OnboardingPreferences, Composer,
     * Int) shape stored in OnboardingStep.action. The fixed keys let each lambda keep its slot
     * across recompositions.
     */
    object OnboardingConfigKt {

        val lambda_1 = composableLambdaInstance(key = 750237814, tracked = false)
        { pagerState: PagerState, prefs: OnboardingPreferences, composer: Composer, changed: Int ->
            var dirty = changed
            // Bits 1-3 of changed describe pagerState. If the caller left them zero, it is
            // compared here: 4 marks it changed, 2 unchanged.
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(pagerState)) 4 else 2) or changed
            }
            // Bits 4-6 do the same for prefs: 32 marks it changed, 16 unchanged.
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(prefs)) 32 else 16)
            }
            // 146 is 2 + 16 + 128: both arguments unchanged and bit 0 clear. The previous output
            // is reused only when the composer is also skipping.
            if ((dirty and 0x2db) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Masking with 0x7e forwards only the two argument slots (bits 1-6) and drops bit
                // 0 and every higher bit.
                RequestNotificationPermissionsAction(pagerState, prefs, composer, dirty and 0x7e)
            }
        }

        val lambda_2 = composableLambdaInstance(key = -1188301483, tracked = false)
        { pagerState: PagerState, onboardingPrefs: OnboardingPreferences, composer: Composer, changed: Int ->
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(pagerState)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(onboardingPrefs)) 32 else 16)
            }
            if ((dirty and 0x2db) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                RequestMapAction(pagerState, onboardingPrefs, composer, dirty and 0x7e)
            }
        }

        val lambda_3 = composableLambdaInstance(key = 1168126516, tracked = false)
        { pagerState: PagerState, onboardingPrefs: OnboardingPreferences, composer: Composer, changed: Int ->
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(pagerState)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(onboardingPrefs)) 32 else 16)
            }
            if ((dirty and 0x2db) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                RequestLocationPermissionsAction(pagerState, onboardingPrefs, composer, dirty and 0x7e)
            }
        }

        val lambda_4 = composableLambdaInstance(key = -770412781, tracked = false)
        { pagerState: PagerState, onboardingPrefs: OnboardingPreferences, composer: Composer, changed: Int ->
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(pagerState)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(onboardingPrefs)) 32 else 16)
            }
            if ((dirty and 0x2db) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                RequestTrackingAction(pagerState, onboardingPrefs, composer, dirty and 0x7e)
            }
        }

        /**
         * pagerState is ignored here, so it is never compared and its slot is left out of the skip
         * check.
         */
        val lambda_5 = composableLambdaInstance(key = 1586015218, tracked = false)
        { _: PagerState, onboardingPrefs: OnboardingPreferences, composer: Composer, changed: Int ->
            var dirty = changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(onboardingPrefs)) 32 else 16)
            }
            // 0x2d1 checks bit 0 and the prefs slot but not pagerState's bits. 144 is 16 + 128,
            // meaning prefs is unchanged.
            if ((dirty and 0x2d1) == 144 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // DataPrivacyAction takes prefs as its first argument, so its slot moves from bits
                // 4-6 down to bits 1-3. An unchanged flag of 16 becomes 2.
                DataPrivacyAction(onboardingPrefs, composer, (dirty shr 3) and 0xe)
            }
        }

        /**
         * This lambda draws nothing and only honours skipping.
         */
        private val lambda_6 = composableLambdaInstance(key = -1424212028, tracked = false)
        { _: PagerState, _: OnboardingPreferences, composer: Composer, changed: Int ->
            if ((changed and 0x281) == 128 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }

    object OnboardingScreenKt {

        /**
         * 0x51 checks bit 0 and the second slot; a value of 16 means it is unchanged, so the icon
         * is only redrawn when needed.
         */
        val lambda_1 = composableLambdaInstance(key = -1799657362, tracked = false)
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The final 124 sets bits 2-6, so Image uses its defaults for modifier, alignment,
                // contentScale, alpha and colorFilter, and the nulls and 0.0f passed here are not
                // applied. With a null contentDescription, accessibility services skip the icon.
                Image(
                    painter = painterResource(R.drawable.ic_simple_language, composer, 0),
                    contentDescription = null,
                    modifier = null,
                    alignment = null,
                    contentScale = null,
                    alpha = 0.0f,
                    colorFilter = null,
                    composer,
                    56,
                    124
                )
            }
        }

        val lambda_2 = composableLambdaInstance(key = 1683407511, tracked = false)
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Image(
                    painter = painterResource(R.drawable.ic_sign_language, composer, 0),
                    contentDescription = null,
                    modifier = null,
                    alignment = null,
                    contentScale = null,
                    alpha = 0.0f,
                    colorFilter = null,
                    composer,
                    56,
                    124
                )
            }
        }
    }
}
