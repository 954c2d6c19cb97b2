/*
 * Saves the user's notification choice, marks the notifications onboarding step complete, then
 * calls scrollToNext on the pager state, one step after another within a single suspend call.
 */
package de.sydevik.teilhabeberatung.onboarding.ui

import androidx.compose.foundation.pager.PagerState
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences.OnboardingStep
import timber.log.Timber

private suspend fun saveAndFinish(
    enabled: Boolean,
    prefs: OnboardingPreferences,
    state: PagerState,
) {
    Timber.d("Saving notification setting")
    prefs.setNotificationsEnabled(enabled)
    prefs.completeStep(OnboardingStep.NOTIFICATIONS)
    state.scrollToNext()
}
