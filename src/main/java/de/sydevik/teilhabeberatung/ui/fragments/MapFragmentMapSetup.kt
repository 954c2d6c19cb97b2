/*
 * Sets up a newly obtained GoogleMap: its look, its gestures, marker clustering and click
 * handling. It then wipes old content, places the camera and starts loading centers. The
 * ClusterManager is stored on the fragment so that the map's own listeners can hand events to it.
 * Afterwards the map-active flag is raised and location updates are collected for as long as the
 * view exists.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import android.location.Location
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.clustering.ClusterManager

import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.util.ConsultingClusterItem

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

import timber.log.Timber

class MapFragmentMapSetup(private val fragment: MapFragment, private val googleMap: GoogleMap) {

    suspend operator fun invoke() {
        googleMap.apply {
            mapType = GoogleMap.MAP_TYPE_NORMAL
            isBuildingsEnabled = true
            // Top and right padding is a fifth of the screen width, so a screen 1080 px wide gets
            // 216 px. Padding also moves the point the camera treats as the map's center.
            val height = (fragment.resources.displayMetrics.widthPixels * 0.2).toInt()
            setPadding(0, height, height, 0)
            with(uiSettings) {
                isZoomControlsEnabled = false
                isCompassEnabled = false
                isMapToolbarEnabled = false
                isMyLocationButtonEnabled = false
                isRotateGesturesEnabled = false
                isTiltGesturesEnabled = false
                isZoomGesturesEnabled = true
            }

            // Without a context no ClusterManager is built, and fragment.clusterManager keeps
            // whatever it held before (possibly null) for the wiring below.
            if (fragment.context != null) {
                val clusterManager = ClusterManager<ConsultingClusterItem>(fragment.requireContext(), this)
                    .also {
                        fragment.clusterManager = it
                    }

                val customClusterRenderer = fragment.CustomClusterRenderer(this, clusterManager)
                clusterManager.setRenderer(customClusterRenderer)
                // Returning true consumes the click, so the default marker handling does not run.
                // The info window is shown by hand through the renderer's marker, which may be
                // null.
                ClusterManager.OnClusterItemClickListener<ConsultingClusterItem> {
                    customClusterRenderer.getMarker(it)?.showInfoWindow()
                    true
                }.also {
                    clusterManager.setOnClusterItemClickListener(it)
                }
                ClusterManager.OnClusterItemInfoWindowClickListener<ConsultingClusterItem> {
                    fragment.viewModel.loadDetails(it.id)
                }.also {
                    clusterManager.setOnClusterItemInfoWindowClickListener(it)
                }
                // Cluster clicks are consumed and do nothing, which suppresses the default marker
                // behaviour.
                ClusterManager.OnClusterClickListener<ConsultingClusterItem> {
                    true
                }.also {
                    clusterManager.setOnClusterClickListener(it)
                }
            }

            // The map sends these events to the ClusterManager, which passes them on to the
            // listeners above. A null manager unsets them.
            setOnMarkerClickListener(fragment.clusterManager)
            setOnCameraIdleListener(fragment.clusterManager)
            setOnMarkerClickListener(fragment.clusterManager)
            setOnInfoWindowClickListener(fragment.clusterManager)
            setOnMapClickListener {
                // A map click hides the bottom sheet and drops the current marker selection. The
                // icon reset is guarded, so a failure is only logged. The selection, search focus
                // and keyboard are still cleared afterwards.
                fragment.getBottomSheetBehavior().state = BottomSheetBehavior.STATE_HIDDEN
                try {
                    fragment.selectedMarker?.setIcon(
                        BitmapDescriptorFactory.fromResource(R.drawable.ic_consulting_map_marker_small)
                    )
                } catch (e: Throwable) {
                    Timber.w(e)
                }
                fragment.selectedMarkerId = null
                fragment.getSearchTextView().clearFocus()
                fragment.view?.let { view ->
                    ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
                        ?.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }

            // Tracked centers, map markers and cluster items are cleared before
            // initCenterDataAsync runs, so data is added again onto an empty map.
            fragment.centersAddedToMap.clear()
            clear()
            fragment.clusterManager?.clearItems()

            // A saved camera position takes priority. Without one, the camera starts at
            // initialPosition at zoom 5.
            val position = MapFragmentKt.savedPosition
            if (position == null) {
                moveCamera(CameraUpdateFactory.newLatLngZoom(MapFragmentKt.initialPosition, 5f))
            } else {
                moveCamera(CameraUpdateFactory.newCameraPosition(position))
            }

            fragment.initCenterDataAsync()
        }

        fragment.viewModel.isMapActive.update { true }
        // A holder that starts as null and lasts across emissions, so the collector can tell when
        // the first non-null location arrives.
        val lastKnownLocation = Ref.ObjectRef<Location?>()
        val locationCollector = MapFragmentLocationCollector(lastKnownLocation, fragment)
        // Collection runs only while the view lifecycle is at least STARTED and restarts when it
        // returns there. launchIn ties collection to the view's lifecycleScope, so it is cancelled
        // when the view is destroyed.
        fragment.viewModel
            .location
            .onEach { locationCollector(it) }
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle)
            .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
    }
}
