package de.sydevik.teilhabeberatung.ui.fragments

import android.location.Location

import kotlin.jvm.internal.Ref

class MapFragmentLocationCollector(
    private val lastKnownLocation: Ref.ObjectRef<Location?>,
    private val fragment: MapFragment,
) {

    suspend operator fun invoke(location: Location?) {
        // Zoom to the user only when the first location fix arrives
        if (lastKnownLocation.element == null && location != null) {
            fragment.zoomingLocation()
        }
        // A null location clears the stored value, so the next non-null fix zooms again.
        lastKnownLocation.element = location
    }
}
