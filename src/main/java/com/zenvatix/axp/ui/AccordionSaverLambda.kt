/*
 * Rebuilds an AccordionState from saved expanded indices and selection mode, copying the indices
 * into a new mutable state list.
 */
package com.zenvatix.axp.ui

import androidx.compose.runtime.toMutableStateList

internal class AccordionSaverLambda(private val expandedSections: List<Int>, private val isSingleSelection: Boolean): () -> AccordionState {
    override fun invoke() = AccordionState(
        isSingleSelection,
        expandedSections.toTypedArray().toList().toMutableStateList(),
    )
}
