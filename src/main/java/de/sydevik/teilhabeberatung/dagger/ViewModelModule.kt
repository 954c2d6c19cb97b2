/*
 * Adapts the two filter use cases to the function parameters of FilterViewModel. The update call
 * runs inside rxCompletable, so it starts only when the returned Completable is subscribed. The
 * get use case is invoked again on each call of its function.
 */
package de.sydevik.teilhabeberatung.dagger

import androidx.lifecycle.SavedStateHandle
import de.sydevik.teilhabeberatung.domain.GetCenterFilterSettingsUseCase
import de.sydevik.teilhabeberatung.domain.UpdateCenterFilterSettingsUseCase
import de.sydevik.teilhabeberatung.ui.map.FilterViewModel
import kotlinx.coroutines.rx2.rxCompletable

/** The view models whose constructors take Kotlin functions, built for the Hilt component. */
object ViewModelModule {
    @JvmStatic
    fun provideFilterViewModel(
        updateCenterFilterSettings: UpdateCenterFilterSettingsUseCase,
        getCenterFilterSettings: GetCenterFilterSettingsUseCase,
        appSchedulers: AndroidAppSchedulers,
        savedStateHandle: SavedStateHandle,
    ) = FilterViewModel(
        { settings -> rxCompletable { updateCenterFilterSettings(settings) } },
        { getCenterFilterSettings() },
        appSchedulers,
        savedStateHandle,
    )
}
