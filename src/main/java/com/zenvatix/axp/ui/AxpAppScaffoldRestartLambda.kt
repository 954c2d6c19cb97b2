/*
 * Lets the composition re-run the app scaffold on its own: each invoke calls
 * VideoKt.AxpAppScaffold_G6GOm2s with the ten values captured at construction, plus the composer
 * and freshly computed flags.
 */
package com.zenvatix.axp.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import unnamed.VideoKt

/** Calls the app scaffold again with the captured arguments and the given composer. */
class AxpAppScaffoldRestartLambda(
    val slot: Function2<*, *, *>,
    val content: ComposableLambdaImpl,
    val color: Long,
    val slotContent: Function3<*, *, *, *>,
    val modalState: ModalState,
    val secondarySlot: Function2<*, *, *>,
    val intValue: Int,
    val snackbarHostState: SnackbarHostState,
    val onModalDismiss: Function0<*>,
    val secondaryContent: ComposableLambdaImpl,
    changedFlags: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(100687921)
        // p1 must be a ComposerImpl, otherwise the cast throws ClassCastException; p2 is never
        // read.
        VideoKt.AxpAppScaffold_G6GOm2s(
            slot,
            content,
            color,
            slotContent,
            modalState,
            secondarySlot,
            intValue,
            snackbarHostState,
            onModalDismiss,
            secondaryContent,
            p1 as ComposerImpl,
            updateChangedFlags,
        )
        // The scaffold call's result is discarded, and Unit satisfies the Function2 return type.
        return Unit
    }
}
