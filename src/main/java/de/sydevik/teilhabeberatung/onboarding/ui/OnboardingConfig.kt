/*
 * Lists the onboarding pages in display order. OnboardingScreen sizes its pager from this list and
 * indexes it with the pager's current page, so an entry's position in the list is its page number.
 * @file:JvmName sets the JVM class that holds these top-level values to OnboardingConfig.
 */
@file:JvmName("OnboardingConfig")

package de.sydevik.teilhabeberatung.onboarding.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.sydevik.teilhabeberatung.R

/**
 * Each entry pairs drawables and strings with an action lambda from
 * ComposableSingletons.OnboardingConfigKt. The privacy entry sets no illustrationId and only the
 * tracking entry sets illustrationModifier and a non-null pageType. Reordering entries changes
 * which page an OnboardingPreferences.OnboardingStep opens on, because OnboardingScreen uses that
 * step's ordinal, clamped to lastIndex, as the initial page.
 */
val onboardingData = listOf(

    OnboardingStep(
        illustrationId = R.drawable.ic_onboarding_news,
        header = R.string.onboarding_notifications_title,
        text = R.string.onboarding_notifications_text,
        action = ComposableSingletons.OnboardingConfigKt.lambda_1,
        prefAction = "axp_onboarding_el_news",
        vIdLink = R.string.videourl_onboarding_news
    ),

    OnboardingStep(
        illustrationId = R.drawable.ic_map,
        header = R.string.onboarding_map_title,
        text = R.string.onboarding_map_text,
        action = ComposableSingletons.OnboardingConfigKt.lambda_2,
        prefAction = "axp_onboarding_el_map",
        vIdLink = R.string.videourl_onboarding_maps,
        pageType = null
    ),

    OnboardingStep(
        illustrationId = R.drawable.icon_location_pin_onboarding,
        header = R.string.onboarding_navigation_title,
        text = R.string.onboarding_navigation_text,
        action = ComposableSingletons.OnboardingConfigKt.lambda_3,
        prefAction = "axp_onboarding_el_location",
        vIdLink = R.string.videourl_onboarding_location,
        pageType = null
    ),

    OnboardingStep(
        illustrationId = R.drawable.icon_onboarding_tracking,
        illustrationModifier =  Modifier
            .padding(vertical = 10.dp)
            .height(120.dp),
        header = R.string.onboarding_tracking_title,
        text = R.string.onboarding_tracking_text,
        action = ComposableSingletons.OnboardingConfigKt.lambda_4,
        prefAction = "axp_onboarding_el_tracking",
        vIdLink = R.string.videourl_onboarding_tracking,
        pageType = "#p24"
    ),

    OnboardingStep(
        header = R.string.onboarding_data_privacy_title,
        text = R.string.onboarding_data_privacy_text,
        action = ComposableSingletons.OnboardingConfigKt.lambda_5,
        prefAction = "axp_onboarding_el_privacy",
        vIdLink = R.string.videourl_onboarding_privacy
    )
)
