/*
 * Button callback that turns a variant code into one launched saveAndFinish call. Because the call
 * is launched on the given scope, invoke returns before the preferences are written or the pager
 * moves.
 */
package de.sydevik.teilhabeberatung.onboarding.ui

import androidx.compose.foundation.pager.PagerState

import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences.OnboardingStep

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TrackingActionLauncher(val scope: CoroutineScope, val prefs: OnboardingPreferences, val state: PagerState, val variant: Int) : () -> Unit {
    override fun invoke() {
        // 0: accept tracking, 1: confirm location, 2: confirm notifications, otherwise: decline tracking
        when (variant) {
            0 -> {
                scope.launch { saveAndFinish(true, prefs, state, OnboardingStep.TRACKING) }
            }
            1 -> {
                scope.launch { saveAndFinish(true, prefs, state, OnboardingStep.LOCATION) }
            }
            2 -> {
                scope.launch { saveAndFinish(true, prefs, state, OnboardingStep.NOTIFICATIONS) }
            }
            else -> {
                // Any code besides 0, 1 and 2, such as -1 or 3, records tracking as declined.
                scope.launch { saveAndFinish(false, prefs, state, OnboardingStep.TRACKING) }
            }
        }
    }
}
