/*
 * Holds the map's filter choices (distance, DGS, video and Lorm) as StateFlows backed by a
 * SavedStateHandle, so every setter works by writing a key and the matching flow emits it. On
 * creation the stored CenterFilterSettings are loaded off the main thread and pushed through the
 * same keys. The flows are combined into one "any filter active" flag. applyCurrentFilterSettings
 * gathers the current values and hands them to the injected update function.
 */
package de.sydevik.teilhabeberatung.ui.map

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.sydevik.teilhabeberatung.dagger.AndroidAppSchedulers
import de.sydevik.teilhabeberatung.data.CenterFilterSettings
import de.sydevik.teilhabeberatung.data.DgsFilterSetting
import de.sydevik.teilhabeberatung.data.DistanceFilterSetting
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class FilterViewModel(
    private val updateCenterFilterSettings: (CenterFilterSettings) -> Completable,
    private val getCenterFilterSettings: () -> Single<CenterFilterSettings>,
    private val appSchedulers: AndroidAppSchedulers,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    val distanceFilterSetting: StateFlow<DistanceFilterSetting> =
        savedStateHandle.getStateFlow(
            key = "selected_distance_filter_setting",
            initialValue = DistanceFilterSetting.DISABLED
        )

    val dgsFilterSetting: StateFlow<List<DgsFilterSetting>> =
        savedStateHandle.getStateFlow(
            key = "selected_dgs_filter_setting",
            initialValue = listOf(DgsFilterSetting.NONE)
        )

    val videoFilterSetting: StateFlow<Boolean> =
        savedStateHandle.getStateFlow(
            key = "selected_video_filter_setting",
            initialValue = false
        )

    val lormFilterSetting: StateFlow<Boolean> =
        savedStateHandle.getStateFlow(
            key = "selected_lorm_filter_setting",
            initialValue = false
        )

    /**
     * A filter counts as active when distance is not DISABLED, the DGS list holds anything but
     * NONE, or video or Lorm is true; with all defaults the result is false.
     */
    val isAnyFilterActive: StateFlow<Boolean> = combine(
        distanceFilterSetting.map {
            it != DistanceFilterSetting.DISABLED
        },
        dgsFilterSetting.map { dgsFilterSettings ->
            dgsFilterSettings.any { it != DgsFilterSetting.NONE }
        },
        videoFilterSetting.map { it },
        lormFilterSetting.map { it }
    ) { distanceActive, dgsActive, videoActive, lormActive ->
        listOf(distanceActive, dgsActive, videoActive, lormActive).any { value -> value }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(2),
        initialValue = false
    )

    /**
     * Replaced by the loaded settings and again each time settings are applied.
     */
    private var currentFilterSettings = CenterFilterSettings(
        DistanceFilterSetting.DISABLED,
        listOf(DgsFilterSetting.NONE)
    )

    init {
        // Until loading finishes, the flows show their initial or restored values; loading then
        // overwrites them, including values restored from saved state.
        viewModelScope.launch { loadFilterSettings() }
    }

    suspend fun loadFilterSettings() {
        // The Single runs on the io scheduler's dispatcher and await suspends until it emits. If
        // it fails, the error is thrown here and this method does not catch it.
        currentFilterSettings = withContext(appSchedulers.io.asCoroutineDispatcher()) {
            getCenterFilterSettings().await()
        }
        setSelectedDistanceFilterSetting(currentFilterSettings.distanceFilterSetting)
        // The loaded list is stored as it is, because setSelectedDgsFilterSetting toggles one
        // value rather than replacing the list.
        savedStateHandle["selected_dgs_filter_setting"] =
            currentFilterSettings.dgsFilterSetting
        setSelectedVideoFilterSetting(currentFilterSettings.filterVideosSetting)
        setSelectedLormFilterSetting(currentFilterSettings.filterLormsSetting)
    }

    /** The selected settings as one configuration, as the map filters with it. */
    fun convertFilterSettingsIntoConfiguration() = CenterFilterSettings(
        distanceFilterSetting.value,
        dgsFilterSetting.value,
        videoFilterSetting.value,
        lormFilterSetting.value
    )

    /**
     * Only builds the settings and records them here; the returned Completable is not subscribed
     * in this method.
     */
    fun applyCurrentFilterSettings(): Completable {
        val newFilterSettings = CenterFilterSettings(
            distanceFilterSetting.value,
            dgsFilterSetting.value,
            videoFilterSetting.value,
            lormFilterSetting.value
        )
        currentFilterSettings = newFilterSettings
        return updateCenterFilterSettings(newFilterSettings)
    }

    /**
     * Toggles one DGS value while keeping NONE exclusive and the list never empty. Starting from
     * [NONE], picking A gives [A], then B gives [A, B], A again gives [B], B again gives [] and so
     * [NONE]. Picking NONE always resets to [NONE].
     */
    fun setSelectedDgsFilterSetting(newDgsFilterSetting: DgsFilterSetting) {
        // Works on a copy so the list held by the flow is not changed in place, and the new list
        // is what gets stored.
        val newFilterSettings = dgsFilterSetting.value.toMutableList()
        if (newDgsFilterSetting == DgsFilterSetting.NONE) {
            newFilterSettings.clear()
            newFilterSettings.add(newDgsFilterSetting)
        } else {
            if (!newFilterSettings.contains(newDgsFilterSetting)) {
                newFilterSettings.remove(DgsFilterSetting.NONE)
                newFilterSettings.add(newDgsFilterSetting)
            } else {
                newFilterSettings.remove(newDgsFilterSetting)
                if (newFilterSettings.isEmpty())
                    newFilterSettings.add(DgsFilterSetting.NONE)
            }
        }
        savedStateHandle["selected_dgs_filter_setting"] = newFilterSettings
    }

    /**
     * Each setter writes under the same key its StateFlow was created with, so a key mismatch
     * would leave the flow unchanged.
     */
    fun setSelectedDistanceFilterSetting(distanceFilterSetting: DistanceFilterSetting) {
        savedStateHandle["selected_distance_filter_setting"] =
            distanceFilterSetting
    }

    fun setSelectedLormFilterSetting(newLormFilterSetting: Boolean) {
        savedStateHandle["selected_lorm_filter_setting"] =
            newLormFilterSetting
    }

    fun setSelectedVideoFilterSetting(newVideoFilterSetting: Boolean) {
        savedStateHandle["selected_video_filter_setting"] =
            newVideoFilterSetting
    }
}
