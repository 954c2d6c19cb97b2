package de.sydevik.teilhabeberatung.ui.fragments

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The sheet's state, first the current one, then each change.
 */
fun BottomSheetBehavior<*>.stateUpdates(): Flow<Int> = callbackFlow {
    trySend(state)
    val callback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            trySend(newState)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }
    addBottomSheetCallback(callback)
    awaitClose { removeBottomSheetCallback(callback) }
}
