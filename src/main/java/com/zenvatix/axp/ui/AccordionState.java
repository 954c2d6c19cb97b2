/*
 * Tracks which accordion sections are expanded, as indices in a snapshot list, together with an
 * isSingleSelection flag. Saver writes both into a map for saved state and rebuilds the state
 * through AccordionSaverLambda. syncSections drops indices that fall outside a new section count.
 */
package com.zenvatix.axp.ui;

import androidx.compose.runtime.saveable.MapSaverKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AccordionState {
    public final boolean isSingleSelection;
    public final SnapshotStateList<Integer> expandedSectionsState;
    /** Saves the expanded sections and the selection mode under "expandedSections" and "isSingleSelection". */
    @SuppressWarnings("unchecked")
    public static final Saver<AccordionState, Object> Saver = MapSaverKt.mapSaver(
            (scope, state) -> {
                Map<String, Object> map = new HashMap<>();
                // The indices are copied into a plain ArrayList, so the saved map holds a snapshot
                // rather than the live state list.
                map.put("expandedSections", new ArrayList<>(state.expandedSectionsState));
                map.put("isSingleSelection", state.isSingleSelection);
                return map;
            },
            map -> new AccordionSaverLambda((List<Integer>) map.get("expandedSections"),
                    (Boolean) map.get("isSingleSelection")).invoke());

    public AccordionState(boolean isSingleSelection, SnapshotStateList<Integer> expandedSections) {
        this.isSingleSelection = isSingleSelection;
        this.expandedSectionsState = expandedSections;
    }

    /** Closes the sections that no longer exist after the count changed to sectionCount. */
    public void syncSections(int sectionCount) {
        // Walks from the end so that removing an entry does not shift the entries still to be
        // checked. Example: [0, 3, 5] with sectionCount 3 removes 5, then 3, which leaves [0].
        for (int i = expandedSectionsState.size() - 1; i >= 0; i--) {
            if (expandedSectionsState.get(i) >= sectionCount) {
                expandedSectionsState.remove(i);
            }
        }
    }

    public static void requireValidSection(int i) {

        // Zero passes this check and only negative values throw.
        if (i < 0) {
            throw new IllegalArgumentException("Section index must be positive, but was " + i);
        }
    }
}
