/*
 * Handles a system back press by launching a coroutine in the supplied scope. The block receives
 * the sheet state, the nullable modal state and the dismiss callback, so the back action runs
 * asynchronously.
 */
package com.zenvatix.axp.ui

import androidx.activity.OnBackPressedCallback
import androidx.compose.material.ModalBottomSheetState
import com.google.firebase.sessions.`FirebaseSessions$1`
import kotlinx.coroutines.JobKt
import kotlinx.coroutines.internal.ContextScope

class AxpAppScaffoldCallback(
    val scope: ContextScope,
    val sheetState: ModalBottomSheetState,
    val modalState: ModalState?,
    val onModalDismiss: () -> Unit,
    enabled: Boolean,
) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        val block = `FirebaseSessions$1`(sheetState, modalState, onModalDismiss, null, 26)
        JobKt.`launch$default`(scope, null, block, 3)
    }
}
