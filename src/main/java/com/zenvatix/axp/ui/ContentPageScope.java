package com.zenvatix.axp.ui;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.NeverEqualPolicy;

/**
 * Holds no fields. Construction creates a mutable state value and keeps no reference to it.
 */
public final class ContentPageScope {
    public ContentPageScope() {
        AnchoredGroupPath.mutableStateOf(null, NeverEqualPolicy.INSTANCE$3);
    }
}
