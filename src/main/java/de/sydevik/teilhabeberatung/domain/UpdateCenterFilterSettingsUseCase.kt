/*
 * Serializes the given CenterFilterSettings to JSON with Moshi and stores that string through
 * userDao.updateFilter. GetCenterFilterSettingsUseCase parses the same string back, so both must
 * use the same Moshi adapter.
 */
package de.sydevik.teilhabeberatung.domain

import com.squareup.moshi.Moshi
import de.sydevik.teilhabeberatung.dagger.AppSchedulers
import de.sydevik.teilhabeberatung.data.CenterFilterSettings
import de.sydevik.teilhabeberatung.data.source.UserRepository
import javax.inject.Inject

class UpdateCenterFilterSettingsUseCase @Inject constructor(
  private val appSchedulers: AppSchedulers, private val moshi: Moshi, private val userRepository: UserRepository
) {

  suspend operator fun invoke(
    centerFilterSettings: CenterFilterSettings
  ) {
    val json = moshi.adapter(CenterFilterSettings::class.java).toJson(centerFilterSettings)
    userRepository.userDao.updateFilter(json)
  }

}
