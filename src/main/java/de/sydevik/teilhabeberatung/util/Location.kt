/*
 * Turns the fused location client into a Flow of LocationResult and converts distances between
 * coordinates into kilometres. Collecting the flow first emits the last known location, then
 * forwards each live update delivered on the main looper. Stopping the collection unregisters the
 * callback.
 */
package de.sydevik.teilhabeberatung.util

import android.Manifest
import android.os.Looper
import androidx.annotation.RequiresPermission
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Abstracts [FusedLocationProviderClient.getLastLocation] and
 * [FusedLocationProviderClient.requestLocationUpdates] behind a [Flow] interface.
 */
@RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
internal fun FusedLocationProviderClient.locationUpdates(
    locationRequest: LocationRequest
): Flow<LocationResult> = callbackFlow {
    // Launched as a child coroutine so awaiting the last location does not hold back registering
    // for updates, so this result may arrive before or after the first live one.
    launch {
        @Suppress("NewApi")
        trySend(LocationResult.create(listOf(lastLocation.await())))
    }

    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // trySend does not suspend, which suits a callback running on the main looper; a send
            // that fails is dropped.
            trySend(locationResult)
        }

        // Availability changes are not forwarded.
        override fun onLocationAvailability(p0: LocationAvailability) {
        }
    }

    try {
        requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    } catch (e: SecurityException) {
        throw e
    }

    // Suspends until the collector cancels; removing the callback here stops updates once nobody
    // collects.
    awaitClose {
        removeLocationUpdates(locationCallback)
    }
}

/**
 * The distance in km between two points.
 */
fun getDistanceBetween(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    // distanceBetween writes the distance in metres into results[0].
    val results = FloatArray(1)
    android.location.Location.distanceBetween(lat1, lon1, lat2, lon2, results)
    // For example, 2500 m becomes 2.5 km.
    return results[0] / 1000.0
}
