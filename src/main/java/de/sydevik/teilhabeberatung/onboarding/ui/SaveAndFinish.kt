/*
 * Records the user's choice for one onboarding step, then advances the pager. Each branch stores
 * the flag before marking the step complete. The pager moves only after both suspend calls return,
 * so both writes finish before the page changes.
 */
package de.sydevik.teilhabeberatung.onboarding.ui

import androidx.compose.foundation.pager.PagerState

import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences.OnboardingStep

import timber.log.Timber

internal suspend fun saveAndFinish(enabled: Boolean, prefs: OnboardingPreferences, state: PagerState, step: OnboardingStep) {
    when (step) {
        OnboardingStep.MAP -> {
            prefs.setMapEnabled(enabled)
            prefs.completeStep(OnboardingStep.MAP)
        }
        OnboardingStep.LOCATION -> {
            Timber.d("Location permissions requested")
            prefs.setLocationEnabled(enabled)
            prefs.completeStep(OnboardingStep.LOCATION)
        }
        OnboardingStep.NOTIFICATIONS -> {
            Timber.d("Notifications allowed: $enabled")
            prefs.setNotificationsEnabled(enabled)
            prefs.completeStep(OnboardingStep.NOTIFICATIONS)
        }
        else -> {
            // Every step not matched above, not only TRACKING, stores the tracking flag and
            // completes TRACKING.
            prefs.setTrackingEnabled(enabled)
            prefs.completeStep(OnboardingStep.TRACKING)
        }
    }
    state.scrollToNext()
}
