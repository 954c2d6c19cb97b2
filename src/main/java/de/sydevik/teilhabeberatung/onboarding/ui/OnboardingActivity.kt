package de.sydevik.teilhabeberatung.onboarding.ui

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import de.sydevik.teilhabeberatung.ui.Hilt_EutbFragmentActivity
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences
import de.sydevik.teilhabeberatung.util.AnalyticsHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OnboardingActivity : Hilt_EutbFragmentActivity() {

    @Inject
    lateinit var onboardingPrefs: OnboardingPreferences
    @Inject
    lateinit var analytics: AnalyticsHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            OnboardingStepContent(this, OnboardingPreferences.OnboardingStep.NOTIFICATIONS)
        }
        // Once the last step is stored the activity ends with RESULT_OK; a failure closes it
        // without. Collection stops when lifecycleScope is cancelled.
        onboardingPrefs
            .onboardingFinished
            .onEach { finished ->
                if (finished) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            .catch {
                finish()
            }
            .launchIn(lifecycleScope)

        // This runs on every onCreate, including recreation after a configuration change; the
        // first step is stored only while no step is stored.
        lifecycleScope.launch {
            onboardingPrefs.setOnboardingShown()
        }
    }
}
