/*
 * Renders one onboarding page inside a horizontal pager: only the current page is shown, fading in
 * and out, with its opacity tied to how far it is dragged. Showing a page writes its step into the
 * shared stepState, and the illustration, heading and linked body text then read from that state.
 * Any link in the body opens the bundled privacy policy page in DetailActivity, at the step's
 * anchor.
 */
package de.sydevik.teilhabeberatung.onboarding.ui

import android.content.Context
import android.content.Intent

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.theme.ColorPrimaryDark
import de.sydevik.teilhabeberatung.ui.DetailActivity

import kotlin.math.abs

@Composable
fun PagerScope.OnboardingPagerContent(
    pagerState: PagerState,
    onboardingData: List<OnboardingStep>,
    stepState: MutableState<OnboardingStep>,
    context: Context,
    index: Int,
) {
    // Opacity falls linearly with the drag: an offset fraction of 0 gives 1, 0.25 gives 0.5, and
    // 0.5 gives 0. Pages that are not current get 0.
    val offsetFromLeft = if (index == pagerState.currentPage) {
        1f - abs(pagerState.currentPageOffsetFraction) * 2
    } else {
        0f
    }

    // Only the page whose index matches currentPage is made visible, and the others fade out, so
    // neighbouring pages do not show during a swipe.
    AnimatedVisibility(
        visible = index == pagerState.currentPage,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Column(
            modifier = Modifier
                .alpha(offsetFromLeft)
        ) {
            // This assignment happens while the content composes, so stepState follows the page
            // being shown. Everything below, and the later clicks handled by linkAction, read this
            // page's step through it.
            stepState.value = onboardingData[index]
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = 16.dp)
                    .weight(20f)
            ) {
                Spacer(modifier = Modifier.height(25.dp))
                // A vector image becomes a black 160dp Icon. Otherwise a step's own illustrationModifier
                // replaces the default padding and 80dp height, and only centring is added. With
                // no image, a 30dp spacer holds the title's place.
                stepState.value.illustrationId?.let { image ->
                    if (stepState.value.isImageVector)
                        Icon(
                            modifier = Modifier
                                .align(CenterHorizontally)
                                .height(height = 160.dp),
                            painter = painterResource(id = image),
                            contentDescription = null,
                            tint = Color.Black
                        )
                    else
                        Image(
                            modifier = stepState.value.illustrationModifier?.align(CenterHorizontally)
                                ?: Modifier
                                    .align(CenterHorizontally)
                                    .padding(vertical = 30.dp)
                                    .height(height = 80.dp),
                            painter = painterResource(id = image),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(ColorPrimaryDark),
                            contentScale = ContentScale.FillHeight
                        )
                } ?: Spacer(Modifier.height(30.dp))

                Spacer(modifier = Modifier.height(20.dp))

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics {
                            // Marks the title as a heading for accessibility services, so screen
                            // reader users can navigate to it as a heading.
                            heading()
                        },
                    text = stringResource(id = stepState.value.header),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineSmall.copy(fontSize = 32.sp),
                )
                Spacer(modifier = Modifier.height(30.dp))
                // Any link tapped in the text runs linkAction. The string it receives is not used,
                // so every link in a step leads to that step's privacy policy anchor.
                LinkableText(
                    id = stepState.value.text,
                    style = MaterialTheme.typography.bodySmall.copy(
                        fontSize = 20.sp,
                        lineHeight = 26.sp,
                        color = Black,
                    ),
                    callback = linkAction(context, stepState)
                )
            }

            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/** Opens the local privacy policy, at the step's anchor if it has one. */
private fun linkAction(context: Context, stepState: MutableState<OnboardingStep>): (String) -> Unit =
    { openPrivacyPolicy(context, stepState.value.pageType) }

/**
 * The anchor is appended as it is, so a pageType of "#abschnitt" gives
 * "datenschutz.html#abschnitt", and null gives plain "datenschutz.html". The extras name a local
 * web view, the page and the privacy title.
 */
private fun openPrivacyPolicy(context: Context, anchor: String?) {
    context.startActivity(
        Intent(context, DetailActivity::class.java)
            .putExtra("fragment_type", "LocalWebView")
            .putExtra("link", "datenschutz.html" + (anchor ?: ""))
            .putExtra("fragment_title", context.getString(R.string.onboarding_data_privacy_title))
    )
}
