/*
 * Handles clicks for several map-screen controls with one listener whose constructor classId picks
 * the branch, doing all its work through the MapFragment it holds. Depending on the id it opens a
 * local web page in DetailActivity, starts voice input or clears the search field, opens the
 * filter screen, checks permission and location providers before calling zoomingLocation, stores
 * the map as enabled and sets it up, or toggles the bottom sheet. Speech and permission results
 * come back to the fragment under its own request codes.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context.LOCATION_SERVICE
import android.content.Intent
import android.graphics.Color
import android.location.LocationManager
import android.speech.RecognizerIntent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import de.sydevik.teilhabeberatung.R
import de.sydevik.teilhabeberatung.ui.DetailActivity
import kotlinx.coroutines.runBlocking
import java.util.Locale

/**
 * The classId given at construction is fixed, so each control needs its own instance, and any id
 * other than 0 to 4 falls through to the bottom sheet toggle.
 */
class MapFragmentClickListener(private val classId: Int, private val fragment:MapFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {

        when (classId) {

            0 -> {
                // The three extras handed to DetailActivity give the fragment kind, the page with
                // its anchor, and the title.
                val intent = Intent(fragment.context, DetailActivity::class.java)
                intent.putExtra("fragment_type", "LocalWebView")
                intent.putExtra("link", "datenschutz.html#p9")
                intent.putExtra("fragment_title", "Datenschutz")
                fragment.startActivity(intent)
                // fragment.context is nullable, so the type check skips the transition both when
                // it is null and when it is not an Activity.
                if (fragment.context is Activity) {
                    (fragment.context as Activity).overridePendingTransition(
                        R.anim.activity_in,
                        R.anim.activity_out
                    )
                }
            }

            1 -> {
                // The same control does two things: with empty search text it starts voice input,
                // otherwise it clears the text.
                if (fragment.getSearchTextView().text.isEmpty()) {
                    val speechRecognizerIntent =
                        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    speechRecognizerIntent.putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    // The language is sent as a tag of the default locale, for example "de-DE" for
                    // German in Germany.
                    speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
                    try {
                        fragment.startActivityForResult(speechRecognizerIntent, MapFragment.SPEECH_REQUEST_CODE)
                    } catch (e: ActivityNotFoundException) {
                        // The Snackbar needs a parent view, so if the fragment has none nothing is
                        // shown.
                        if (fragment.view!=null) {
                            val msg: String = fragment.getString(R.string.snack_msg_no_speech_input_supported)
                            Snackbar.make(fragment.view!!, msg, Snackbar.LENGTH_LONG)
                                .apply {
                                    // The message is also announced so that accessibility services
                                    // read it out.
                                    this.view.announceForAccessibility(msg)
                                    // The safe call skips the color change when no TextView with
                                    // that id is found.
                                    this.view.findViewById<TextView>(de.sydevik.teilhabeberatung.R.id.snackbar_text)
                                        ?.setTextColor(Color.parseColor("#ffffff"))
                                }
                                .show()
                        }
                    }
                } else {
                    fragment.getSearchTextView().setText("")
                }

            }

            // The request code 1234 is passed straight to the fragment.
            2 -> fragment.callFilterActivity(1234)

            3 -> {
                if (fragment.checkLocationPermission()) {
                    fragment.context?.let {
                        val manager = it.getSystemService(LOCATION_SERVICE) as LocationManager
                        // The dialog appears only when both the GPS and the network provider are
                        // off; if either is on, the code goes on to zoom.
                        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                            !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                        ) {
                            val builder = AlertDialog.Builder(fragment.requireContext())
                            val dialog = builder
                                .setMessage(fragment.getString(R.string.alert_dialog_info_text_no_location))
                                .setPositiveButton(
                                    fragment.getString(R.string.activate),
                                    MapFragmentLocationSettingsListener(fragment)
                                )
                                .setNegativeButton(
                                    fragment.getString(R.string.ignore), // just dismiss
                                    MapFragmentNoOpDialogListener()
                                )
                                .create()
                            dialog.show()
                        } else if (fragment.googleMap != null && fragment.isAdded) {
                            // Permission is checked again just before zooming, after the map and
                            // attachment checks.
                            if (fragment.checkLocationPermission()) {
                                fragment.zoomingLocation()
                            }
                        }
                    }
                } else {
                    // Without permission the code asks for fine location instead of zooming, and
                    // the answer returns under LOCATION_PERMISSION_REQUEST_ID.
                    val perm = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                    fragment.requestPermissions(perm, MapFragment.LOCATION_PERMISSION_REQUEST_ID)
                }
            }

            4 -> {
                // runBlocking holds the calling thread until the setting is stored, so the map is
                // set up only after that.
                runBlocking { fragment.onboardingPreferences.setMapEnabled(true) }
                fragment.initMapFragment()
                fragment.setFabsVisible(true)
                // Unlike branch 3, nothing is shown if permission is missing: the map is already
                // set up and the request only follows.
                if (!fragment.checkLocationPermission()) {
                    val perm = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                    fragment.requestPermissions(perm, MapFragment.LOCATION_PERMISSION_REQUEST_ID)
                }
            }

            else -> fragment.getBottomSheetBehavior().setState(
                if (fragment.getBottomSheetBehavior().state != BottomSheetBehavior.STATE_EXPANDED) {
                    // Every state other than expanded, such as collapsed, hidden or settling,
                    // leads to expanding, and only an expanded sheet is collapsed.
                    BottomSheetBehavior.STATE_EXPANDED
                } else {
                    BottomSheetBehavior.STATE_COLLAPSED
                }
            )
        }

    }
}
