/*
 * Runnable that brings the map screen's bottom sheet to its resting state, with peek height set to
 * the header height and the state collapsed when the map is enabled and expanded otherwise. With
 * classId 0 a sheet that is neither collapsed nor expanded is placed at once, while a collapsed or
 * expanded sheet is hidden and a classId 1 runnable is posted for later. The classId 1 path places
 * the sheet only if the fragment's lifecycle is neither DESTROYED nor INITIALIZED.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior

class MapFragmentSheetRunnable(private val classId: Int, private val fragment: MapFragment) : Runnable {
    override fun run() {
        when(classId) {
            0 ->{
                if (fragment.getBottomSheetBehavior().state != BottomSheetBehavior.STATE_COLLAPSED
                    && fragment.getBottomSheetBehavior().state != BottomSheetBehavior.STATE_EXPANDED
                ) {
                    // Setting the peek height to the header's measured height means a collapsed
                    // sheet shows just the header.
                    fragment.getBottomSheetBehavior().peekHeight = fragment.getConsultingCenterBinding().bsheetHeader.height
                    fragment.getBottomSheetBehavior().state =
                        if (fragment.onboardingPreferences.isMapEnabled()) BottomSheetBehavior.STATE_COLLAPSED
                        else BottomSheetBehavior.STATE_EXPANDED
                } else {
                    fragment.getBottomSheetBehavior().state = BottomSheetBehavior.STATE_HIDDEN
                    // The follow-up runs on the main looper 400 milliseconds later, by which time
                    // the fragment may be destroyed, which the other branch checks before touching
                    // the sheet.
                    Handler(Looper.getMainLooper())
                        .postDelayed(MapFragmentSheetRunnable(1,fragment), 400)
                }
            }
            else ->
                if (fragment.lifecycle.currentState != Lifecycle.State.DESTROYED && fragment.lifecycle.currentState != Lifecycle.State.INITIALIZED) {
                    fragment.getBottomSheetBehavior().peekHeight = fragment.getConsultingCenterBinding().bsheetHeader.height
                    if (fragment.onboardingPreferences.isMapEnabled()) {
                        fragment.getBottomSheetBehavior().state = BottomSheetBehavior.STATE_COLLAPSED
                    } else {
                        fragment.getBottomSheetBehavior().state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
        }

    }
}
