/*
 * Holds the distance filter the user is editing and writes it back as the center filter settings.
 * On creation it loads the stored settings once on the io scheduler and copies the distance value
 * into saved state. The UI observes that value through distanceFilterSetting.
 * applyCurrentFilterSettings must only be called after that load has set the value.
 */
package de.sydevik.teilhabeberatung.ui.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.sydevik.teilhabeberatung.dagger.AndroidAppSchedulers
import de.sydevik.teilhabeberatung.data.CenterFilterSettings
import de.sydevik.teilhabeberatung.data.DistanceFilterSetting
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

private const val distanceFilterSettingKey = "selected_distance_filter_setting"

class FilterViewModel(
    val updateCenterFilterSettings: (CenterFilterSettings) -> Completable,
    val getCenterFilterSettings: () -> Single<CenterFilterSettings>,
    val appSchedulers: AndroidAppSchedulers,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Reads the saved-state entry, so the write in init shows up here and survives process
     * recreation; it stays null until the load completes.
     */
    val distanceFilterSetting: StateFlow<DistanceFilterSetting?> =
        savedStateHandle.getStateFlow<DistanceFilterSetting?>(distanceFilterSettingKey, null)

    init {
        viewModelScope.launch {
            // The Rx Single is awaited on a dispatcher built from the io scheduler, and the
            // saved-state write then runs back on viewModelScope's dispatcher.
            val currentSettings = withContext(appSchedulers.io.asCoroutineDispatcher()) {
                getCenterFilterSettings.invoke().await()
            }
            savedStateHandle[distanceFilterSettingKey] = currentSettings.distanceFilterSetting
        }
    }

    /**
     * The settings object is built eagerly, so a call made while the value is still null throws
     * NullPointerException at once, not on subscription; only the distance setting is carried
     * over.
     */
    fun applyCurrentFilterSettings(): Completable = CenterFilterSettings(
        // filled from the stored settings in init
        distanceFilterSetting.value!!,
    ).let { newSettings ->
        updateCenterFilterSettings.invoke(newSettings)
    }
}
