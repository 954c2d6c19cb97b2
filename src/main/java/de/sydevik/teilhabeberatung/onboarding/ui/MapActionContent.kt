/*
 * Picks which onboarding action composable to show for a pager page, and passes the same pager
 * state and preferences to whichever one matches the step.
 */
package de.sydevik.teilhabeberatung.onboarding.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences.OnboardingStep

@Composable
private fun MapActionContent(state: PagerState, prefs: OnboardingPreferences, type: OnboardingStep) {
        // MAP, LOCATION and NOTIFICATIONS each get their own action; every other step value falls
        // through to the tracking action.
        when (type) {
            OnboardingStep.MAP -> {
                RequestMapAction(state, prefs)
            }
            OnboardingStep.LOCATION -> {
                RequestLocationPermissionsAction(state, prefs)
            }
            OnboardingStep.NOTIFICATIONS -> {
                RequestNotificationPermissionsAction(state, prefs)
            }
            else -> {
                RequestTrackingAction(state, prefs)
            }
        }
}
