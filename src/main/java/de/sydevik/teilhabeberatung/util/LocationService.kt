/*
 * Provides device location updates from the fused location provider as one app-wide shared flow. A
 * single high-accuracy request feeds locationUpdates, and failures are signalled as null before
 * resubscribing. Collection runs only while someone collects, and new collectors get the latest
 * value, which may be null.
 */
package de.sydevik.teilhabeberatung.util

import android.content.Context
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.shareIn
import timber.log.Timber

@Singleton
class LocationService @Inject constructor(
    @ApplicationContext context: Context,
) {

  companion object {
    private const val INTERVAL_MS: Long = 10000
    /**
     * Half the normal interval: 10000 / 2 means updates arrive no closer together than 5000 ms.
     */
    private const val INTERVAL_FASTEST_MS: Long = INTERVAL_MS / 2
  }

  private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

  private val defaultLocationRequest =
      LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, INTERVAL_MS)
          .setMinUpdateIntervalMillis(INTERVAL_FASTEST_MS)
          .build()

  val sharedLocationFlow: SharedFlow<LocationResult?> =
      fusedLocationClient
          .locationUpdates(defaultLocationRequest)
          .map<LocationResult, LocationResult?> { it }
          // On failure emit null, wait and subscribe again
          .retryWhen { _, _ ->
            Timber.i("Location updates failed, retrying")
            emit(null)
            delay(5000)
            // Returning true for every cause retries without limit, so null can recur while
            // failures persist.
            true
          }
          .shareIn(
              scope = GlobalScope,
              started = SharingStarted.WhileSubscribed(),
              replay = 1,
          )
}
