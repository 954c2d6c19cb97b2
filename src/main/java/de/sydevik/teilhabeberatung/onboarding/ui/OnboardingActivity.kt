package de.sydevik.teilhabeberatung.onboarding.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences
import de.sydevik.teilhabeberatung.util.AnalyticsHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OnboardingActivity : AppCompatActivity() {

    @Inject
    lateinit var onboardingPrefs: OnboardingPreferences
    @Inject
    lateinit var analytics: AnalyticsHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Emitted values are not used here; only a failure matters, and it closes the activity.
        // Collection stops when lifecycleScope is cancelled.
        onboardingPrefs
            .onboardingFinished
            .catch {
                finish()
            }
            .launchIn(lifecycleScope)

        // This runs on every onCreate, including recreation after a configuration change, so the
        // shown flag is written again each time.
        lifecycleScope.launch {
            onboardingPrefs.setOnboardingShown()
        }
    }
}
