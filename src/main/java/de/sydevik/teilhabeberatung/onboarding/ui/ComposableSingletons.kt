package de.sydevik.teilhabeberatung.onboarding.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences

object ComposableSingletons {

    /**
     * Each lambda adapts one step's action to the (PagerState, OnboardingPreferences) shape stored
     * in OnboardingStep.action.
     */
    object OnboardingConfigKt {

        val lambda_1: @Composable (PagerState, OnboardingPreferences) -> Unit = { pagerState, prefs ->
            RequestNotificationPermissionsAction(pagerState, prefs)
        }

        val lambda_2: @Composable (PagerState, OnboardingPreferences) -> Unit = { pagerState, onboardingPrefs ->
            RequestMapAction(pagerState, onboardingPrefs)
        }

        val lambda_3: @Composable (PagerState, OnboardingPreferences) -> Unit = { pagerState, onboardingPrefs ->
            RequestLocationPermissionsAction(pagerState, onboardingPrefs)
        }

        val lambda_4: @Composable (PagerState, OnboardingPreferences) -> Unit = { pagerState, onboardingPrefs ->
            RequestTrackingAction(pagerState, onboardingPrefs)
        }

        /**
         * pagerState is ignored here: the privacy step is the last page.
         */
        val lambda_5: @Composable (PagerState, OnboardingPreferences) -> Unit = { _, onboardingPrefs ->
            DataPrivacyAction(onboardingPrefs)
        }

        /**
         * This lambda draws nothing.
         */
        private val lambda_6: @Composable (PagerState, OnboardingPreferences) -> Unit = { _, _ -> }
    }

    object OnboardingScreenKt {

        /**
         * With a null contentDescription, accessibility services skip the icon; the button around
         * it carries the label.
         */
        val lambda_1: @Composable RowScope.() -> Unit = {
            Image(painter = painterResource(R.drawable.ic_simple_language), contentDescription = null)
        }

        val lambda_2: @Composable RowScope.() -> Unit = {
            Image(painter = painterResource(R.drawable.ic_sign_language), contentDescription = null)
        }
    }
}
