/*
 * Builds the onboarding UI. OnboardingStepContent wraps OnboardingScreen with a content colour.
 * OnboardingScreen lays out a row of two language buttons above a pager of onboardingData,
 * followed by the current page's action. The pager state and one remembered stepState are created
 * there and handed to every page and to both click handlers, so all of them share the same step
 * value.
 */
package de.sydevik.teilhabeberatung.onboarding.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences
import timber.log.Timber

/**
 * The activity's content: sets the content colour and draws OnboardingScreen from step on.
 */
@Composable
fun OnboardingStepContent(activity: OnboardingActivity, step: OnboardingPreferences.OnboardingStep) {
    // This runs on every composition of this function, so a recomposition logs again.
    Timber.i("Showing onboarding step")
    // The colour is a packed ARGB Long. OnboardingScreen reads it back through
    // LocalContentColor.current for its Surface.
    CompositionLocalProvider(LocalContentColor provides Color(4280897131L)) {
        // onboardingPrefs is a lateinit injected field read during composition, so injection must
        // be complete before setContent composes; otherwise reading it throws.
        OnboardingScreen(onboardingPrefs = activity.onboardingPrefs, pageItem = step)
    }
}

/**
 * The pager of onboardingData, starting at pageItem. Pages move on only through the step actions
 * (saveAndFinish scrolls to the next page), not by swiping.
 */
@Composable
fun OnboardingScreen(onboardingPrefs: OnboardingPreferences, pageItem: OnboardingPreferences.OnboardingStep) {
    val context = LocalContext.current
    // Example: a step with ordinal 7 and five entries opens at page 4. The initial page is used
    // only when the state is first remembered, and the trailing lambda supplies the page count.
    val pagerState = rememberPagerState(initialPage = pageItem.ordinal.coerceAtMost(onboardingData.lastIndex)) {
        onboardingData.size
    }
    // remember has no keys, so scrolling does not update this value. It starts as the entry of the
    // initial page and changes only when a holder of stepState sets it.
    val stepState = remember { mutableStateOf(onboardingData[pagerState.currentPage]) }
    // contentColor passes on whatever LocalContentColor holds here, which is the colour set by
    // OnboardingStepContent when called through it.
    Surface(color = Color.White, contentColor = LocalContentColor.current) {
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp, vertical = 16.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // The label is resolved during composition and set on the button, since the image
                // inside has no description of its own.
                val simpleLanguage = stringResource(R.string.toolbar_icon_simple_language)
                // The third argument is what separates the two buttons: 0 here and 1 for the
                // sign-language button. Both buttons get the same context and stepState.
                TextButton(
                    onClick = OnboardingStepLauncher(context, stepState, 0),
                    modifier = Modifier.semantics { contentDescription = simpleLanguage },
                    content = ComposableSingletons.OnboardingScreenKt.lambda_1,
                )
                val signLanguage = stringResource(R.string.toolbar_icon_sign_language)
                TextButton(
                    onClick = OnboardingStepLauncher(context, stepState, 1),
                    modifier = Modifier.semantics { contentDescription = signLanguage },
                    content = ComposableSingletons.OnboardingScreenKt.lambda_2,
                )
            }
            // weight(1f) gives the pager the height left between the button row and the action
            // below it.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f),
                userScrollEnabled = false,
            ) { index ->
                OnboardingPagerContent(pagerState, onboardingData, stepState, context, index)
            }
            // action is nullable, so a step without one draws nothing here. Reading currentPage
            // during composition recomposes this line after each scroll, swapping in the new
            // page's action.
            onboardingData[pagerState.currentPage].action?.invoke(pagerState, onboardingPrefs)
        }
    }
}
