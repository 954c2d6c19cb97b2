/*
 * Saves a picked search item into the stored user as the federal-state filter or the appointment
 * center, chosen by its search type. Its id is parsed with toInt, so a non-numeric id throws
 * inside the running Completable.
 */
package de.sydevik.teilhabeberatung.ui.viewmodels

import de.sydevik.teilhabeberatung.ui.SearchItemUiModel
import de.sydevik.teilhabeberatung.ui.data.SearchType

import io.reactivex.functions.Action

class SearchViewModelAction(
    private val model: SearchViewModel,
    private val uiModel: SearchItemUiModel
) : Action {
    override fun run() {
        val id = uiModel.id
        when (uiModel.searchType) {
            SearchType.FEDERAL_STATE -> model.userRepository.userDao.updateFederalStateFilter(id.toInt())
            SearchType.CONSULTING_CENTER -> model.userRepository.userDao.updateAppointmentCenter(id.toInt())
        }
    }
}
