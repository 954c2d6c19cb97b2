package com.zenvatix.axp.ui;

import androidx.compose.foundation.layout.BoxKt$Box$2;
import androidx.compose.runtime.Recomposer$readObserverOf$1;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt$$ExternalSyntheticLambda0;
import androidx.room.RxRoom$3;

import coil.size.Dimension;

import kotlinx.coroutines.CoroutineContextKt$$ExternalSyntheticLambda0;

import unnamed.VideoKt$$ExternalSyntheticLambda18;

/**
 * Tracks which accordion sections are expanded. The list passed in is stored, not copied, so the
 * caller and this object share changes to it.
 */
public final class AccordionState {
    public final boolean isSingleSelection;
    public final SnapshotStateList expandedSectionsState;
    public static final RxRoom$3 Saver = Dimension.listSaver(
            new BoxKt$Box$2(new CoroutineContextKt$$ExternalSyntheticLambda0(2), 15),
            new Recomposer$readObserverOf$1(new VideoKt$$ExternalSyntheticLambda18(15), 27));

    public AccordionState(boolean isSingleSelection, SnapshotStateList expandedSections) {
        this.isSingleSelection = isSingleSelection;
        this.expandedSectionsState = expandedSections;
        expandedSections.getReadable$runtime_release();
    }

    /**
     * Only negative indices throw IllegalArgumentException. Index 0 passes, and so does 3, while
     * -1 throws.
     */
    public static void requireValidSection(int i) {

        if (i < 0) {
            String message = CoroutineAdapterKt$$ExternalSyntheticLambda0.m(i, "Section index must be positive, but was ");
            throw new IllegalArgumentException(message.toString());
        }
    }
}
