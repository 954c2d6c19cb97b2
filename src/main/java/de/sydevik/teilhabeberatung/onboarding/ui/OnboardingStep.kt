package de.sydevik.teilhabeberatung.onboarding.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * title, text and signLanguageUrl are string resource ids. image is a drawable id, and null means
 * no picture.
 */
class OnboardingStep(
    @DrawableRes val image: Int? = null,
    val imageModifier: Modifier? = null,
    val isImageVector: Boolean = false,
    @StringRes val title: Int,
    @StringRes val text: Int,
    val action: (@Composable () -> Unit)?,
    val simpleLanguageUrl: String?,
    @StringRes val signLanguageUrl: Int,
    val privacyPolicySuffix: String = "",
)
