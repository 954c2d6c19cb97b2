package de.sydevik.teilhabeberatung.ui.viewmodels

import androidx.lifecycle.ViewModel

import de.sydevik.teilhabeberatung.data.source.ConsultingCenterRepository
import de.sydevik.teilhabeberatung.data.source.UserRepository

/**
 * Only holds repositories. The Action classes perform writes through userRepository.
 */
class MeetingViewModel(
    val consultingCenterRepository: ConsultingCenterRepository,
    val userRepository: UserRepository
) : ViewModel() {
}
