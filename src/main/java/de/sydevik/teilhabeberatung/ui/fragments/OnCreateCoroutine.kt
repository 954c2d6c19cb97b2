/*
 * Suspend steps the map fragment runs while it is created. They reload the map with the current
 * filters, load consulting centers and show them, mirror the filter-active state into the search
 * appearance, and store that the map is enabled. All state lives in the fragment and its view
 * models.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import io.ktor.util.await
import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.SchedulerCoroutineDispatcher

import timber.log.Timber

/**
 * Coroutines started while the map fragment is created.
 */
internal class OnCreateCoroutine(
    val fragment: MapFragment,
) {
    suspend fun reloadMap() {
        fragment.reloadMapWithCurrentFilterSettings()
        // Makes the filter chip bar recompose
        fragment.binding.filterChipBar._refreshTrigger.value++
    }

    suspend fun loadConsultingCenters() {
        // Any failure while loading is logged and ends the method, so neither
        // showConsultingCenters nor the final reload runs.
        val consultingCenterData = try {
            fragment.viewModel.consultingCenterRepository.consultingDao.getConsultingCenters()
                .await()
        } catch (e: Throwable) {
            Timber.e(e)
            return
        }
        Timber.i(consultingCenterData.size.toString())
        // Showing the centers runs on the Android main-thread scheduler; the reload afterwards
        // resumes on the caller's dispatcher.
        withContext(SchedulerCoroutineDispatcher(AndroidSchedulers.mainThread())) {
            fragment.showConsultingCenters(consultingCenterData)
        }
        fragment.reloadMapWithCurrentFilterSettings()
    }

    suspend fun observeFilterState() {
        // Collection restarts on each STARTED and is cancelled on stop.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.filterViewModel.isAnyFilterActive.collect { filterActive ->
                fragment.updateForSearchAppearance(filterActive)
            }
        }
    }

    suspend fun enableMap() {
        fragment.onboardingPreferences.setMapEnabled(true)
    }

    suspend fun initCenterData() {
        fragment.initCenterDataAsync()
    }
}
