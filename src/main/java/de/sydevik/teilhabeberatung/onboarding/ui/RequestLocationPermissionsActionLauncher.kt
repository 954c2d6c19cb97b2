/*
 * Permission-result callback that reduces the granted map to one flag. It then saves that flag for
 * the location or notifications step in a new coroutine on the given scope.
 */
package de.sydevik.teilhabeberatung.onboarding.ui

import androidx.compose.foundation.pager.PagerState

import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences.OnboardingStep

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RequestLocationPermissionsActionLauncher(val scope: CoroutineScope, val prefs: OnboardingPreferences, val state: PagerState, val onboardingStep: OnboardingStep) : (Map<String, Boolean>) -> Unit {
    override fun invoke(isGranted: Map<String, Boolean>) {
        // True only when every requested permission was granted; an empty result map also gives
        // true.
        val accepted = isGranted.values.all { it }
        // Any step other than LOCATION is saved as NOTIFICATIONS.
        when (onboardingStep) {
            OnboardingStep.LOCATION -> {
                scope.launch { saveAndFinish(accepted, prefs, state, OnboardingStep.LOCATION) }
            }
            else -> {
                scope.launch { saveAndFinish(accepted, prefs, state, OnboardingStep.NOTIFICATIONS) }
            }
        }
    }
}
