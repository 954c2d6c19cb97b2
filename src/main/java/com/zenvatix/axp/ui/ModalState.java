package com.zenvatix.axp.ui;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.ParcelableSnapshotMutableState;

/**
 * Pairs a bottom sheet with the page it shows.
 */
public final class ModalState {
    public final ModalBottomSheetState bottomSheetState;
    public final ParcelableSnapshotMutableState modalPage$delegate;

    /**
     * The page is kept in snapshot state, so Compose readers are told when it changes. It may be
     * null.
     */
    public ModalState(ModalBottomSheetState bottomSheetState, String modalPage) {
        this.bottomSheetState = bottomSheetState;
        this.modalPage$delegate = AnchoredGroupPath.mutableStateOf(modalPage, NeverEqualPolicy.INSTANCE$3);
    }

    public final String getModalPage() {
        return (String) this.modalPage$delegate.getValue();
    }
}
