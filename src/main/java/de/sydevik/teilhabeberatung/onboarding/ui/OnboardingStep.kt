package de.sydevik.teilhabeberatung.onboarding.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences

/**
 * header, text and vIdLink (the sign language video) are string resource ids. illustrationId is a
 * drawable id, and null means no picture. prefAction names the simple-language AXP page, pageType
 * an anchor of the privacy policy.
 */
class OnboardingStep(
    @DrawableRes val illustrationId: Int? = null,
    val illustrationModifier: Modifier? = null,
    val isImageVector: Boolean = false,
    @StringRes val header: Int,
    @StringRes val text: Int,
    val action: (@Composable (PagerState, OnboardingPreferences) -> Unit)?,
    val prefAction: String?,
    @StringRes val vIdLink: Int,
    val pageType: String? = null,
)
