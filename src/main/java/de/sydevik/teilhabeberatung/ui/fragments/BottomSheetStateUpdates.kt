package de.sydevik.teilhabeberatung.ui.fragments

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Each change of the sheet's state. A state set before the sheet is laid out reaches no callback, so the views keep
 * their layout's look (location button shown, arrow up) until the first change.
 */
fun BottomSheetBehavior<*>.stateUpdates(): Flow<Int> = callbackFlow {
    val callback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            trySend(newState)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }
    addBottomSheetCallback(callback)
    awaitClose { removeBottomSheetCallback(callback) }
}
