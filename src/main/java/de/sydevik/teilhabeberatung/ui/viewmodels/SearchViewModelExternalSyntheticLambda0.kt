/*
 * An RxJava Action whose work depends on kind. With kind 0 it stores a chosen search item, either
 * as the appointment center or as the federal state filter, depending on its search type. With any
 * other kind it inserts a user through a meeting view model's DAO.
 */
package de.sydevik.teilhabeberatung.ui.viewmodels

import de.sydevik.teilhabeberatung.data.source.local.User
import de.sydevik.teilhabeberatung.ui.SearchItemUiModel
import de.sydevik.teilhabeberatung.ui.data.SearchType
import io.reactivex.functions.Action

class SearchViewModelExternalSyntheticLambda0(
    val kind: Int,
    val first: Any,
    val second: Any
)
 : Action
{
    @Throws(Exception::class)
    override fun run() {
        when (kind) {
            0 -> {
                val model = first as SearchItemUiModel
                val userRepository = (second as SearchViewModel).userRepository
                when (model.searchType) {
                    SearchType.CONSULTING_CENTER -> userRepository.userDao.updateAppointmentCenter(model.id.toInt())
                    SearchType.FEDERAL_STATE -> userRepository.userDao.updateFederalStateFilter(model.id.toInt())
                }
            }
            else -> {
                // For any kind other than 0, first must be a MeetingViewModel and second a User,
                // or these casts throw ClassCastException.
                val user = second as User
                (first as MeetingViewModel).userRepository.userDao.insertUser(user)
            }
        }
    }
}
