/*
 * Dispatches one callback on the integer kind it was built with, and each kind reads its argument
 * as a different type: 0 as ConsultingCenterDetails, 1 as Boolean, and 2, 3 and 4 as SearchResult.
 * Any other kind ignores the argument. Every branch works on the shared MapFragment, reading or
 * changing its binding views, googleMap, viewModel, launchers and selectedMarkerId. The casts are
 * unchecked, so passing the wrong type for a kind throws ClassCastException. Kind 2 can lead to
 * kind 0's work indirectly, by asking the view model to load details.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.EditText

import androidx.lifecycle.lifecycleScope

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.data.source.remote.SearchResult
import de.sydevik.teilhabeberatung.domain.ConsultingCenterDetails
import de.sydevik.teilhabeberatung.ui.ConsultingCenterActivity
import de.sydevik.teilhabeberatung.util.hideKeyboard

import kotlinx.coroutines.launch

import timber.log.Timber

import unnamed.InfoBottomSheetFragment

/**
 * The kind is fixed at construction, so each instance always runs the same branch; the fragment is
 * read on every call rather than copied.
 */
class MapFragmentBottomSheetLambda(
    val fragment: MapFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> run {
                // Show the details of the selected consulting center in the bottom sheet
                val consultingCenterDetails = p1 as ConsultingCenterDetails
                // Return if talk back mode is enabled
                if (fragment.isTouchExplorationEnabled) {
                    // Leaving run here ends invoke, because nothing follows the when, so with
                    // touch exploration on nothing is selected, moved or shown.
                    return@run
                }
                // The marker id is stored before the isAdded check, so it is updated even when the
                // fragment is no longer added.
                fragment.selectedMarkerId = consultingCenterDetails.consultingCenter.nid
                // Throws IllegalStateException if the controller is null, before any camera or
                // sheet work starts.
                val consultingCenterController = checkNotNull(fragment.consultingDetailController)
                Timber.d(consultingCenterDetails.toString())
                val consultingCenter = consultingCenterDetails.consultingCenter

                // Move the map to the marker position
                if (fragment.isAdded) {
                    val lat = consultingCenter.coordinates?.lat
                    val lon = consultingCenter.coordinates?.lon
                    // The camera moves only when both coordinates exist; a center with one or no
                    // coordinate is still bound and shown.
                    if ((lat != null) && (lon != null)) {
                        if (fragment.googleMap != null) {
                            // Centers the marker at zoom level 15.
                            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                                LatLng(lat, lon), 15f
                            )
                            // googleMap is read again inside the coroutine, so if it has become
                            // null by then, the animation is skipped.
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                fragment.googleMap?.animateCamera(cameraUpdate)
                            }
                        }
                    }

                    // Both button callbacks are replaced on every selection, each time with new
                    // lambdas bound to this fragment.
                    consultingCenterController.onRequestAppointmentButtonClick = {
                        LoadDetailsLambda(fragment)()
                    }
                    consultingCenterController.onFeedbackButtonClick = {
                        FeedbackLambda(fragment)()
                    }


                    // Add data to details screen and show it
                    consultingCenterController.bind(
                        consultingCenterDetails = consultingCenterDetails,
                        messageScreenLauncher = fragment.messageScreenLauncher
                    )
                    // post queues the runnable on the UI thread, so MapFragmentSheetRunnable kind
                    // 0 runs after bind has returned.
                    fragment.binding.bottomSheetMap.rootView.post(MapFragmentSheetRunnable(0, fragment))
                }
                return@run
            }

            1 -> run {
                // The two views always take opposite states: true shows frameBottom and hides
                // videoViewError, and false does the reverse.
                fragment.binding.searchBarMap.frameBottom.visibility =
                    if (p1 as Boolean) View.VISIBLE else View.GONE
                fragment.binding.searchBarMap.videoViewError.visibility =
                    if (p1) View.GONE else View.VISIBLE
                return@run
            }

            2 -> run {
                val result: SearchResult = p1 as SearchResult
                val type: Int = result.type
                val name: String? = result.name
                val id: Int? = result.id
                // Type 2 only clears the search text; it skips tracking and leaves keyboard and
                // focus untouched.
                if (type == 2) {
                    fragment.getSearchTextView().setText("")
                } else {
                    // Every type except 2 is tracked with the result's name. Example: a type 5
                    // result is tracked, its name is written and the keyboard hidden, and then the
                    // else branch below clears the text again.
                    fragment.analyticsHelper.trackEvent(
                        event = "beratung_suche", trackedContent = name
                    )
                    val searchTextView: EditText =
                        fragment.binding.searchBarMap.videoYoutubeView as EditText
                    searchTextView.setText(name)
                    searchTextView.hideKeyboard()
                    searchTextView.clearFocus()
                    when (type) {
                        0 -> {
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                // A null dgsKey stays null; otherwise it is lowercased before
                                // being passed on.
                                fragment.showDgsInfo(
                                    dgsKey = result.dgsKey?.lowercase(),
                                    dgsDescr = result.dgsDescription
                                )
                            }
                        }

                        1 -> {
                            // Without touch exploration the user stays on the map and details are
                            // loaded through the view model; with it, the center opens in
                            // ConsultingCenterActivity instead.
                            if (!fragment.isTouchExplorationEnabled) {
                                fragment.updateForSearchAppearance(searchVisible = false)
                                // Zooms only when both the map and result.location are non-null;
                                // the location's value itself is not used, only its presence.
                                fragment.googleMap?.let { googleMap ->
                                    result.location?.let {
                                        // Move camera to a fixed zoom level
                                        googleMap.moveCamera(
                                            CameraUpdateFactory.zoomTo(5.565295f)
                                        )
                                    }
                                }


                                // open details for selected consulting center
                                val unfilteredCenters = fragment.unfilteredCenterList
                                // Looks the id up in the unfiltered list, so a center hidden by
                                // filters can still be found; with no match, no details are
                                // loaded.
                                val consultingCenter =
                                    unfilteredCenters.find { it.nid == id }
                                consultingCenter?.let {
                                    // load details
                                    fragment.viewModel.loadDetails(it.nid)
                                }
                            } else {
                                // Throws IllegalStateException if the result has no id.
                                checkNotNull(id).let {
                                    // Start the Activity
                                    val context = fragment.requireContext()
                                    val detailIntent =
                                        Intent(context, ConsultingCenterActivity::class.java)
                                    // put consultingCenter id in Intent
                                    detailIntent.putExtra(
                                        "CONSULTING_CENTER_ID",
                                        it
                                    )
                                    // The id is both put in the Intent extra and loaded through
                                    // the view model before the activity is launched.
                                    fragment.viewModel.loadDetails(it)
                                    fragment.appointmentResultLauncher.launch(
                                        detailIntent
                                    )
                                    // Set animation for activity
                                    fragment.requireActivity().overridePendingTransition(
                                        R.anim.activity_in, R.anim.activity_out
                                    )
                                }
                            }
                        }

                        else -> {
                            fragment.getSearchTextView().setText("")
                        }
                    }
                }
                return@run
            }

            3 -> run {
                val dgsInfoParams = p1 as SearchResult
                // A missing key or description is replaced rather than passed as null into the
                // arguments Bundle.
                val dgsKey = dgsInfoParams.dgsKey ?: ""
                val dgsDescr = dgsInfoParams.dgsDescription ?: ""
                val infoSheet = InfoBottomSheetFragment()
                infoSheet.arguments = Bundle().apply {
                    putString("arg_key", dgsKey)
                    putString("arg_descr", dgsDescr)
                }
                // Kinds 3 and 4 share the tag "InfoSheetFragment" on the child fragment manager.
                infoSheet.show(fragment.childFragmentManager, "InfoSheetFragment")
                return@run
            }

            4 -> run {
                val lorm = p1 as SearchResult
                val lormDescr = lorm.lormDescription ?: ""
                val infoSheet = InfoBottomSheetFragment()
                infoSheet.arguments = Bundle().apply {
                    // Unlike kind 3, the key is fixed and only the description comes from the
                    // result.
                    putString("arg_key", "dgs-lormen")
                    putString("arg_descr", lormDescr)
                }
                infoSheet.show(fragment.childFragmentManager, "InfoSheetFragment")
                return@run
            }

            else -> {
                // Every kind not handled above lands here and opens the system location source
                // settings.
                fragment.startActivity(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                )
            }
        }
    }
}
