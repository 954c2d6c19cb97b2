/*
 * Acts as a no-argument callback that opens one of two activities for an onboarding step. The step
 * is read from the shared state when the callback is invoked, not when it is built, so a launcher
 * built once follows whichever page is currently shown.
 */
package de.sydevik.teilhabeberatung.onboarding.ui

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.MutableState

import de.sydevik.teilhabeberatung.ui.EutbAxpActivity
import de.sydevik.teilhabeberatung.ui.EutbVideoActivity

// target 0 opens the simple-language view, any other value the sign-language video
class OnboardingStepLauncher(
    private val context: Context,
    private val step: MutableState<OnboardingStep>,
    private val target: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (target) {
            0 -> {
                step.value.launchEutbAxpActivity(context)
            }
            else -> {
                step.value.launchVideoActivity(context)
            }
        }
    }

    private fun OnboardingStep.launchEutbAxpActivity(context: Context) {
        Intent(context, EutbAxpActivity::class.java).let {
            it.putExtra(AXP_URI, "axp://$prefAction")
            context.startActivity(it)
        }
    }

    private fun OnboardingStep.launchVideoActivity(context: Context) {
        Intent(context, EutbVideoActivity::class.java).let {
            // vIdLink is a string resource id, so it is resolved to its text here.
            it.putExtra(VIDEO_URL, context.getString(vIdLink))
            context.startActivity(it)
        }
    }

    private companion object {
        const val AXP_URI = "axpUri"
        const val VIDEO_URL = "videoUrl"
    }
}
