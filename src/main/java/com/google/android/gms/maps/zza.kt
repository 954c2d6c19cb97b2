/*
 * Receives binder transactions for Google Maps callback interfaces and hands each one to an
 * app-side listener kept in zza. Each public constructor fixes index together with the matching
 * interface descriptor passed to zab. The casts in zza(code, data, reply) therefore rely on index
 * and the stored listener's type always agreeing. For a handled code, the branch reads its
 * arguments from data, wraps any binder as a Marker, GoogleMap or location callback, and calls the
 * listener. It then writes writeNoException into reply and returns true; any other index or code
 * returns false and leaves reply untouched.
 */
package com.google.android.gms.maps

import android.os.Parcel

import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.room.`RxRoom$2`

import coil.size.Dimension

import com.google.android.gms.internal.base.zab
import com.google.android.gms.internal.maps.zzag
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.maps.internal.zzai
import com.google.android.gms.maps.internal.zzg
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.clustering.ClusterManager

import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.ui.fragments.AwaitMapContinuation
import de.sydevik.teilhabeberatung.ui.fragments.MapClickHandler
import de.sydevik.teilhabeberatung.ui.fragments.ZoomingLocationCallback

import io.ktor.util.hideKeyboard

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

import timber.log.Timber

/**
 * Private so that index can only be paired with a listener through the typed constructors below; a
 * mismatched pair would make the casts in zza throw ClassCastException.
 */
class zza private constructor(
    // selects which kind of listener is stored in zza
    private val index: Int,
    private val zza: Any?,
    descriptor: String,
) : zab(descriptor, 3) {

    constructor(listener: GoogleMap.OnInfoWindowClickListener) :
            this(2, listener, "com.google.android.gms.maps.internal.IOnInfoWindowClickListener")

    constructor(listener: GoogleMap.OnInfoWindowLongClickListener) :
            this(3, listener, "com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener")

    constructor(listener: GoogleMap.OnMarkerClickListener) :
            this(0, listener, "com.google.android.gms.maps.internal.IOnMarkerClickListener")

    constructor(listener: ClusterManager) :
            this(5, listener, "com.google.android.gms.maps.internal.IOnCameraIdleListener")

    constructor(listener: MapClickHandler) :
            this(6, listener, "com.google.android.gms.maps.internal.IOnMapClickListener")

    constructor(listener: AwaitMapContinuation) :
            this(1, listener, "com.google.android.gms.maps.internal.IOnMapReadyCallback")

    constructor(listener: ZoomingLocationCallback) :
            this(4, listener, "com.google.android.gms.maps.internal.ILocationSourceDelegate")

    /**
     * Dispatches first on index, then on code within that interface. Code 1 is the callback for
     * every index, and only the location source (index 4) also accepts code 2.
     */
    override fun zza(code: Int, data: Parcel, reply: Parcel): Boolean {
        when (index) {
            0 -> {
                when (code) {
                    1 -> {
                        val markerDelegate = zzag.zzb(data.readStrongBinder())
                        zzc.zzd(data)
                        val marker = Marker(markerDelegate)
                        // The listener's answer goes back to the caller as an int, 1 for true and
                        // 0 for false; in the Maps API, true means the click was consumed and the
                        // default marker behaviour is skipped.
                        val b = (zza as GoogleMap.OnMarkerClickListener).onMarkerClick(marker)
                        reply.writeNoException()
                        reply.writeInt(if (b) 1 else 0)
                        return true
                    }

                    else -> {
                        return false
                    }
                }
            }

            1 -> {
                when (code) {
                    1 -> {
                        val binder = data.readStrongBinder()
                        // A null binder yields a null delegate. Otherwise queryLocalInterface
                        // returns the in-process object when caller and callee share a process,
                        // and a new zzg proxy is built only when that result is not already a zzg.
                        val mapDelegate = if (binder == null) {
                            null
                        } else {
                            val localInterface =
                                binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate")
                            localInterface as? zzg
                                ?: zzg(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 3)
                        }
                        zzc.zzd(data)
                        // The GoogleMap built from the delegate is delivered by resuming the
                        // coroutine suspended on this AwaitMapContinuation.
                        val map = GoogleMap(mapDelegate)
                        (zza as AwaitMapContinuation).let {
                            it.continuation.resumeWith(Result.success(map))
                        }
                        reply.writeNoException()
                        return true
                    }

                    else -> {
                        return false
                    }
                }
            }

            2 -> {
                when (code) {
                    1 -> {
                        // Same unmarshalling as the marker-click branch, but this listener returns
                        // nothing, so only the exception header is written.
                        val markerDelegate = zzag.zzb(data.readStrongBinder())
                        zzc.zzd(data)
                        val marker = Marker(markerDelegate)
                        (zza as GoogleMap.OnInfoWindowClickListener).onInfoWindowClick(marker)
                        reply.writeNoException()
                        return true
                    }

                    else -> {
                        return false
                    }
                }
            }

            3 -> {
                when (code) {
                    1 -> {
                        val markerDelegate = zzag.zzb(data.readStrongBinder())
                        zzc.zzd(data)
                        val marker = Marker(markerDelegate)
                        (zza as GoogleMap.OnInfoWindowLongClickListener).onInfoWindowLongClick(
                            marker
                        )
                        reply.writeNoException()
                        return true
                    }

                    else -> {
                        return false
                    }
                }
            }

            4 -> {
                when (code) {
                    1 -> {
                        // The location-change listener binder is resolved like the map delegate
                        // above: null stays null, an in-process zzai is reused, and anything else
                        // is wrapped.
                        val binder = data.readStrongBinder()
                        val callback = if (binder == null) {
                            null
                        } else {
                            val localInterface =
                                binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnLocationChangeListener")
                            localInterface as? zzai
                                ?: zzai(binder, "com.google.android.gms.maps.internal.IOnLocationChangeListener", 3)
                        }
                        zzc.zzd(data)
                        // Every value from fragment.viewModel.location is forwarded through
                        // onLocationChanged. flowWithLifecycle collects only while the view
                        // lifecycle is at least STARTED, and launchIn on the view's lifecycleScope
                        // ends the job when the view is destroyed. The job is stored so that code
                        // 2 can stop it.
                        val locationListener = `RxRoom$2`(callback)
                        (zza as ZoomingLocationCallback).locationSourceJob =
                            (zza as ZoomingLocationCallback).fragment.viewModel.location
                                .map { locationListener.onLocationChanged(it) }
                                .flowWithLifecycle((zza as ZoomingLocationCallback).fragment.viewLifecycleOwner.lifecycle)
                                .launchIn((zza as ZoomingLocationCallback).fragment.viewLifecycleOwner.lifecycleScope)
                        reply.writeNoException()
                        return true
                    }

                    // Code 2 stops the location feed by cancelling and clearing the stored job; if
                    // no job is stored, only the reply is written.
                    2 -> {
                        (zza as ZoomingLocationCallback).locationSourceJob?.cancel()
                        (zza as ZoomingLocationCallback).locationSourceJob = null
                        reply.writeNoException()
                        return true
                    }

                    else -> {
                        return false
                    }
                }
            }

            5 -> {
                when (code) {
                    1 -> {
                        (zza as ClusterManager).onCameraIdle()
                        reply.writeNoException()
                        return true
                    }

                    else -> {
                        return false
                    }
                }
            }

            6 -> {
                when (code) {
                    1 -> {
                        val latLng =
                            zzc.zza(data, LatLng.CREATOR)
                        zzc.zzd(data)
                        (zza as MapClickHandler).fragment.let {
                            // A map click closes the current selection: the sheet is hidden, the
                            // selected marker goes back to the small icon, and the selected id,
                            // search focus and keyboard are cleared.
                            it.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                            // A failing setIcon or resource lookup is only logged with Timber.w,
                            // so the remaining reset steps still run; a null selectedMarker skips
                            // the call.
                            try {
                                it.selectedMarker?.setIcon(
                                    Dimension.fromResource(
                                        R.drawable.ic_consulting_map_marker_small
                                    )
                                )
                            } catch (e: Throwable) {
                                Timber.w(e)
                            }
                            it.selectedMarkerId = null
                            it.searchTextView.clearFocus()
                            it.view?.hideKeyboard()
                        }
                        reply.writeNoException()
                        return true
                    }

                    else -> {
                        return false
                    }
                }
            }

            else -> {
                // No public constructor produces an index outside 0 to 6, but such a value is
                // reported as unhandled rather than thrown.
                return false
            }
        }
    }
}
