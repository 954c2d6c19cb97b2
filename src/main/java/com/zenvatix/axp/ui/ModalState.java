/*
 * Pairs a bottom sheet state with the current modal page string, held in snapshot state under
 * neverEqualPolicy. Under that policy every write counts as a change, even when the new string
 * equals the old one.
 */
package com.zenvatix.axp.ui;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class ModalState {
    public final ModalBottomSheetState bottomSheetState;
    public final MutableState modalPage$delegate;

    public ModalState(ModalBottomSheetState bottomSheetState, String modalPage) {
        this.bottomSheetState = bottomSheetState;
        this.modalPage$delegate = SnapshotStateKt.mutableStateOf(modalPage, SnapshotStateKt.neverEqualPolicy());
    }

    public final String getModalPage() {
        return (String) this.modalPage$delegate.getValue();
    }
}
