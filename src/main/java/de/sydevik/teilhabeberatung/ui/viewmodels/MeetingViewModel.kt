package de.sydevik.teilhabeberatung.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.sydevik.teilhabeberatung.data.source.ConsultingCenterRepository
import de.sydevik.teilhabeberatung.data.source.UserRepository
import de.sydevik.teilhabeberatung.data.source.local.User

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitSingleOrNull

/**
 * Only holds repositories. The Action classes perform writes through userRepository.
 */
class MeetingViewModel(
    val consultingCenterRepository: ConsultingCenterRepository,
    val userRepository: UserRepository
) : ViewModel() {

    /**
     * The stored user with the names of its chosen federal state and consulting center (null when
     * none is chosen or found).
     */
    val userSettings = MutableLiveData<Triple<User, String?, String?>>()

    /**
     * Follows the stored user until cancelled and publishes it in userSettings.
     */
    suspend fun creatingUserSettings() {
        userRepository.userDao.getUserByIdFlowable().asFlow().collect { user ->
            val stateName = user.federalStateFilter?.let { tid ->
                consultingCenterRepository.federalStateDao.getAllStates(null).awaitFirst()
                    .find { it.tid == tid.toString() }?.name
            }
            val centerName = user.appointmentCenterID?.let {
                consultingCenterRepository.consultingDao.getNidByIdSingle(it).subscribeOn(Schedulers.io())
                    .awaitSingleOrNull()?.title
            }
            userSettings.value = Triple(user, stateName, centerName)
        }
    }

    /** Stores the meeting date (epoch milliseconds). */
    fun createdDate(date: Long): Completable = Completable.fromAction(MeetingViewModelUpdateDateAction(this, date))

    /**
     * Sets the time of day of the stored meeting date (today when none is set), to the minute.
     */
    fun updateMeetingTime(hour: Int, minute: Int) {
        val cal = Calendar.getInstance()
        cal.timeInMillis = userSettings.value?.first?.meetingDate ?: cal.timeInMillis
        cal.set(Calendar.HOUR_OF_DAY, hour)
        cal.set(Calendar.MINUTE, minute)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        viewModelScope.launch { createdDate(cal.timeInMillis).subscribeOn(Schedulers.io()).await() }
    }

    /** Stores the form data of the user. */
    fun setEditedData(user: User): Completable = Completable.fromAction(MeetingViewModelInsertUserAction(this, user))
}
