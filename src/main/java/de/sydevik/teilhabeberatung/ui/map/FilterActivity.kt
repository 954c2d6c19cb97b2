/*
 * Shows the map's filter screen in Compose and passes it the filter id from the launching intent.
 * On apply, it launches a coroutine that awaits the view model's apply operation. Only after that
 * succeeds does it set an OK result with EXTRA_HAS_FILTER_CHANGED and finish.
 */
package de.sydevik.teilhabeberatung.ui.map

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.os.EutbTheme
import de.sydevik.teilhabeberatung.ui.base.BaseActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber

@AndroidEntryPoint
class FilterActivity : Hilt_FilterActivity() {

    val viewModel: FilterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 1234 when the launching intent carries no EXTRA_FILTER_ID.
        val filterId = intent.getIntExtra(EXTRA_FILTER_ID, 1234)
        setContent {
            // rememberSaveable keeps the dialog's visibility across activity recreation.
            var showLocationDialog by rememberSaveable { mutableStateOf(false) }
            val scope = rememberCoroutineScope()
            // Plain remember, so this flag starts again as false if the activity is recreated.
            var isApplying by remember { mutableStateOf(false) }

            EutbTheme(false, false) {
                FilterScreen(
                    filterId = filterId,
                    // Applying is disabled while a previous apply is still running
                    onApplyClick = if (!isApplying) {
                        { isApplying = true; scope.launch { updateFilterSettings(); isApplying = false } }
                    } else {
                        null
                    },
                    onResetClick = null,
                    onBackPress = { finish() },
                )

                if (showLocationDialog) {
                    LocationErrorDialog(
                        { showLocationDialog = false },
                        { showLocationDialog = false },
                    )
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * Applies the currently selected filter settings and closes the screen with [Activity.RESULT_OK].
     */
    private suspend fun updateFilterSettings() {

        runCatching {
            /*
             * Update the local filters in database. This needs to be done before the 'set result'
             * below in order to properly update the UI after the user returns to the map.
             */
            viewModel.applyCurrentFilterSettings().await()
        }.onFailure { t ->
            Timber.e(t)
            // onFailure is inline, so this returns from updateFilterSettings itself. No result is
            // set, the screen stays open, and the launching coroutine then resets isApplying to
            // false.
            return
        }
        // A separate runCatching logs any failure of setResult or finish, so it does not propagate
        // out of the coroutine.
        runCatching {
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_HAS_FILTER_CHANGED, true))
            finish()
        }.onFailure { t -> Timber.e(t) }
    }

    companion object {
        private const val EXTRA_FILTER_ID = "extra_filter_id"
        /**
         * Public so that the activity receiving the result can read the flag under the same key.
         */
        const val EXTRA_HAS_FILTER_CHANGED = "extra_has_filter_changed"
    }
}
