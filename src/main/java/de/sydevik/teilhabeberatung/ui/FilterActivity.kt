/*
 * Shows a filter screen where the user picks a distance filter and confirms it with an apply
 * button. Choosing a distance filter is only accepted while a fine or coarse location permission
 * is granted; otherwise the choice is reset to DISABLED and a permission dialog is shown. The
 * apply button launches a coroutine that awaits the view model's apply call. On success it
 * finishes with RESULT_OK and a back animation; on failure it only logs the error and stays open.
 */
package de.sydevik.teilhabeberatung.ui

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.data.DistanceFilterSetting.DISABLED
import de.sydevik.teilhabeberatung.ui.viewmodels.FilterViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber

@AndroidEntryPoint
class FilterActivity : BaseActivity() {
    /**
     * Scoped to this activity by the Hilt-aware viewModels delegate; holds the selection that
     * survives recomposition and that the apply step commits.
     */
    private val viewModel: FilterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            TBTheme {
                // Plain remember, not rememberSaveable, so the dialog flag resets to false when
                // the activity is recreated, for example on rotation.
                val isMissingPermission = remember { mutableStateOf(false) }
                val isApplying = remember { mutableStateOf(false) }
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colors.background)
                ) {
                    Column(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // Weight 1 gives this box all height left after the apply button, which
                        // keeps the button pinned at the bottom.
                        Box(
                            modifier = Modifier.weight(1f)
                        ) {
                            Column {
                                Text(
                                    text = stringResource(id = R.string.filter),
                                    style = h1,
                                    modifier = Modifier
                                        .padding(sizes.spaceMedium).semantics { heading() }
                                )

                                // observeAsState without an initial value yields null until the
                                // LiveData first emits, so the view receives a nullable setting.
                                val selectedDistanceFilterSetting by viewModel.selectedDistanceFilterSettings.getLiveData()
                                    .observeAsState()

                                DistanceFilterView(selectedDistanceFilterSetting, {
                                    // Location filtering needs at least one of the location permissions
                                    if (listOf(
                                            Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.ACCESS_COARSE_LOCATION
                                        ).any {
                                            // Checked on every selection rather than once, so a
                                            // permission granted or revoked while the screen is
                                            // open is taken into account.
                                            ContextCompat.checkSelfPermission(
                                                this@FilterActivity, it
                                            ) == PackageManager.PERMISSION_GRANTED
                                        }) {
                                        // Example: with only coarse location granted, any() is
                                        // still true and the chosen setting is stored as is.
                                        viewModel.selectedDistanceFilterSettings.setValue(it)
                                    } else {
                                        isMissingPermission.value = true

                                        // Forcing DISABLED keeps the stored selection consistent
                                        // with what can actually be used without location access.
                                        viewModel.selectedDistanceFilterSettings.setValue(
                                            DISABLED
                                        )
                                    }
                                }, isMissingPermission)
                            }
                            // The dialog stays composed while the flag is true; its dismiss
                            // callback clears the flag, which removes it on the next
                            // recomposition.
                            if (isMissingPermission.value) {
                                PermissionMissingDialog {
                                    isMissingPermission.value = false
                                }
                            }
                        }
                        // The coroutine runs in lifecycleScope, so it is cancelled if the activity
                        // is destroyed before applying finishes.
                        TextButton(
                            onClick = {
                                lifecycleScope.launch {
                                    try {
                                        isApplying.value = true
                                        updateFilterSettings()
                                    } finally {
                                        isApplying.value = false
                                    }
                                }
                            },
                            colors = applyButtonColors(),
                            modifier = Modifier
                                .padding(sizes.spaceMedium)
                                .fillMaxWidth(),
                            shape = RoundedCornerShape(sizes.spaceSmall)
                        ) {
                            Text(
                                text = stringResource(R.string.apply),
                                style = h2
                            )
                        }
                    }
                }
            }
        }
    }

        override fun onCreateOptionsMenu(menu: android.view.Menu): Boolean {
            return true
        }

    /**
     * Order matters: the result is set before finish() so the caller sees RESULT_OK, and the
     * transition is overridden right after finish() so the back animation replaces the default
     * one.
     */
    private suspend fun updateFilterSettings() {
        runCatching {
            // await suspends until the Rx source from the view model completes; an error from it
            // is rethrown here and skips the steps below.
            viewModel.applyCurrentFilterSettings().await()
            setResult(Activity.RESULT_OK)
            finish()
            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
        }.onFailure {
            // On failure only the log entry is written; no result is set and the screen remains
            // open so the user can try again.
            Timber.e(it)
        }
    }
}
