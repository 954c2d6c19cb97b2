package de.sydevik.teilhabeberatung.domain

import de.sydevik.teilhabeberatung.dagger.AndroidAppSchedulers
import de.sydevik.teilhabeberatung.data.source.UserRepository

import io.reactivex.Completable

/**
 * Clears the appointment form of the stored user (chosen state and center, date, text, contact
 * data, consultation kinds). The map's center and filter settings stay.
 */
class ResetFormDataUseCase(
    private val userRepository: UserRepository,
    val appSchedulers: AndroidAppSchedulers
) {
    operator fun invoke(): Completable = userRepository.userDao.getUserByIdSingle().flatMapCompletable { user ->
        Completable.fromAction {
            userRepository.userDao.insertUser(
                user.copy(
                    appointmentCenterID = null, federalStateFilter = null, meetingDate = null, meetingText = "",
                    phoneNumber = null, userMail = null, consultationKind = emptyList()
                )
            )
        }
    }
}
