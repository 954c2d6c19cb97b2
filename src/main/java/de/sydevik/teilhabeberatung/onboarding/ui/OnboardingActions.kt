/*
 * Provides the buttons of the onboarding pages and what each click starts. Each action takes the
 * PagerState and the OnboardingPreferences and launches its work in a coroutine scope tied to the
 * composition. The permission pages register a RequestMultiplePermissions launcher whose result
 * goes to RequestLocationPermissionsActionLauncher with that page's step. They pass
 * checkPermissions the permission list, that launcher and a TrackingActionLauncher. The map page
 * stores its choice through saveAndFinish. The privacy page completes its step in the preferences.
 */
package de.sydevik.teilhabeberatung.onboarding.ui

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences
import de.sydevik.teilhabeberatung.onboarding.db.OnboardingPreferences.OnboardingStep
import de.sydevik.teilhabeberatung.theme.ColorPrimaryDark
import kotlinx.coroutines.launch

/**
 * Filled, full-width button with the dark primary colour; internal, so other files of the module
 * can use it too.
 */
@Composable
internal fun OnboardingButton(@StringRes label: Int, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(containerColor = ColorPrimaryDark),
    ) { Text(stringResource(label)) }
}

/**
 * Full-width text-only button, used here for the later and decline choices.
 */
@Composable
private fun OnboardingTextButton(@StringRes label: Int, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Text(stringResource(label), color = ColorPrimaryDark)
    }
}

@Composable
fun RequestNotificationPermissionsAction(state: PagerState, prefs: OnboardingPreferences) {
    val context = LocalContext.current
    // Work launched in this scope is cancelled when the composable leaves the composition.
    val scope = rememberCoroutineScope()
    // The launcher is registered during composition, because rememberLauncherForActivityResult is
    // a composable call and cannot run inside onClick.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        RequestLocationPermissionsActionLauncher(scope, prefs, state, OnboardingStep.NOTIFICATIONS),
    )
    OnboardingButton(R.string.onboarding_notifications_button) {
        // Notifications need a runtime permission from Android 13 on.
        val permissions =
            if (Build.VERSION.SDK_INT >= 33) listOf(Manifest.permission.POST_NOTIFICATIONS) else emptyList()
        // Below API 33 the list is empty, so checkPermissions is given no permission to request.
        checkPermissions(context, permissions, launcher, TrackingActionLauncher(scope, prefs, state, 2))
    }
}

@Composable
fun RequestMapAction(state: PagerState, prefs: OnboardingPreferences) {
    val scope = rememberCoroutineScope()
    Column {
        OnboardingButton(R.string.karte_aktivieren) {
            // The Boolean records the choice: true activates the map, while the text button below
            // passes false; both pass the MAP step.
            scope.launch { saveAndFinish(true, prefs, state, OnboardingStep.MAP) }
        }
        OnboardingTextButton(R.string.onboarding_map_later) {
            scope.launch { saveAndFinish(false, prefs, state, OnboardingStep.MAP) }
        }
    }
}

@Composable
fun RequestLocationPermissionsAction(state: PagerState, prefs: OnboardingPreferences) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        RequestLocationPermissionsActionLauncher(scope, prefs, state, OnboardingStep.LOCATION),
    )
    OnboardingButton(R.string.onboarding_location_button) {
        // Fine and coarse location are requested together; the user may grant only approximate
        // location in the system dialog.
        checkPermissions(
            context,
            listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            launcher,
            TrackingActionLauncher(scope, prefs, state, 1),
        )
    }
}

@Composable
fun RequestTrackingAction(state: PagerState, prefs: OnboardingPreferences) {
    val scope = rememberCoroutineScope()
    Column {
        // Each TrackingActionLauncher is the click handler itself, built with a different integer
        // for accept and for decline.
        OnboardingButton(R.string.onboarding_tracking_accept, TrackingActionLauncher(scope, prefs, state, 0))
        OnboardingTextButton(R.string.onboarding_tracking_decline, TrackingActionLauncher(scope, prefs, state, 3))
    }
}

/**
 * The last step: completing it stores COMPLETED, which ends the onboarding (onboardingFinished).
 */
@Composable
fun DataPrivacyAction(prefs: OnboardingPreferences) {
    val scope = rememberCoroutineScope()
    OnboardingButton(R.string.onboarding_privacy_button) {
        // completeStep is called inside scope.launch because the click handler itself cannot
        // suspend.
        scope.launch { prefs.completeStep(OnboardingStep.PRIVACY) }
    }
}
