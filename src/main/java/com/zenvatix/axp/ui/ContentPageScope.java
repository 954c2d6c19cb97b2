/*
 * Scope class with no fields or methods, built by a no-argument constructor.
 */
package com.zenvatix.axp.ui;

import androidx.compose.runtime.SnapshotStateKt;

public final class ContentPageScope {
    public ContentPageScope() {
        SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.neverEqualPolicy());
    }
}
