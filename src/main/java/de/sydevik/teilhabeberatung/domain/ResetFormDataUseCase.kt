package de.sydevik.teilhabeberatung.domain

import de.sydevik.teilhabeberatung.dagger.AndroidAppSchedulers
import de.sydevik.teilhabeberatung.data.source.UserRepository

/**
 * Declares no members; both dependencies are held as private values.
 */
class ResetFormDataUseCase(
    private val userRepository: UserRepository,
    private val appSchedulers: AndroidAppSchedulers
)
