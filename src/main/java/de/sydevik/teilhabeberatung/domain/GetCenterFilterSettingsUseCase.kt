package de.sydevik.teilhabeberatung.domain

import com.squareup.moshi.Moshi
import de.sydevik.teilhabeberatung.data.CenterFilterSettings
import de.sydevik.teilhabeberatung.data.invoke
import de.sydevik.teilhabeberatung.data.source.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

class GetCenterFilterSettingsUseCase @Inject constructor(
  private val userRepository: UserRepository,
  private val moshi: Moshi,
) {

  /**
   * Missing (empty) JSON, or JSON parsing to null, gives default CenterFilterSettings; malformed JSON
   * makes the adapter throw, erroring the stream.
   */
  operator fun invoke() = userRepository.userDao.getUserByIdSingle()
    .map { it.filterSettings }
    .map { filterSettingsJson ->
      filterSettingsJson.takeIf { it.isNotEmpty() }?.let {
        moshi.adapter(CenterFilterSettings::class.java).fromJson(it) ?: CenterFilterSettings()
      } ?: CenterFilterSettings()
    }

  /** The stored settings, emitted again whenever the user row changes. */
  fun execute(): Flow<CenterFilterSettings> = userRepository.userDao.getUserByIdFlowable()
    .map { user ->
      user.filterSettings.takeIf { it.isNotEmpty() }?.let {
        moshi.adapter(CenterFilterSettings::class.java).fromJson(it)
      } ?: CenterFilterSettings()
    }.asFlow()
}
