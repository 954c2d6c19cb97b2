package de.sydevik.teilhabeberatung.onboarding.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences.OnboardingStep

/**
 * Picks the onboarding action composable for type.
 */
private class MapActionContent(val state: PagerState, val prefs: OnboardingPreferences, val changed: Int, val type: @ParameterName(name = "type") OnboardingStep) : (Composer, @ParameterName(name = "\$changed") Int) -> Unit {
    override fun invoke(p1: Composer, p2: @ParameterName(name = "\$changed") Int) {
        when (type) {
            OnboardingStep.MAP -> {
                // The flags captured at creation, with the lowest bit set, are passed on; p2 is
                // not used.
                RequestMapAction(state, prefs, p1, updateChangedFlags(changed or 1))
            }
            OnboardingStep.LOCATION -> {
                RequestLocationPermissionsAction(state, prefs, p1, updateChangedFlags(changed or 1))
            }
            OnboardingStep.NOTIFICATIONS -> {
                RequestNotificationPermissionsAction(state, prefs, p1, updateChangedFlags(changed or 1))
            }
            else -> {
                // Any step not MAP, LOCATION or NOTIFICATIONS shows the tracking action.
                RequestTrackingAction(state, prefs, p1, updateChangedFlags(changed or 1))
            }
        }
    }
}
