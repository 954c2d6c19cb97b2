package de.sydevik.teilhabeberatung.onboarding.ui

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.Color
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences.OnboardingStep
import timber.log.Timber

/**
 * kind 0 sets the content colour and wraps a kind-1 instance of this class. Any other kind draws
 * OnboardingScreen for step.
 */
class OnboardingStepContent(
    private val activity: OnboardingActivity,
    private val step: OnboardingStep,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skips only when the caller reports no change and the composer allows skipping.
                if (((changed and 0x0b) == 2) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Timber.i("Showing onboarding step")
                    // Color(Long) takes a packed ARGB value.
                    val value = LocalContentColor provides Color(4280897131L)
                    // Key 780436611 keeps the inner lambda's identity stable across
                    // recompositions, so the wrapped screen keeps its state.
                    CompositionLocalProvider(
                        value,
                        composableLambda(780436611, composer, OnboardingStepContent(activity, step, 1)),
                        composer,
                        56
                    )
                }
            }
            else -> {
                if (((changed and 0x0b) == 2) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    OnboardingScreen(
                        onboardingPrefs = activity.onboardingPrefs,
                        pageItem = step,
                        composer,
                        0
                    )
                }
            }
        }
    }


}
