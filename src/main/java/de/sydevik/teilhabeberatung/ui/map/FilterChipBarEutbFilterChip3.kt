/*
 * Stores one chip's config, selection, option label and click handler, then draws that chip
 * through EutbFilterChip when invoked during composition.
 */
package de.sydevik.teilhabeberatung.ui.map

import androidx.compose.runtime.Composable

internal class EutbFilterChip3(
    private val chipConfig: ChipConfig,
    private val isSelected: Boolean,
    private val optionLabel: String?,
    private val onSelected: (Boolean) -> Unit
) {

    @Composable
    operator fun invoke() {
        EutbFilterChip(
            this.chipConfig,
            this.isSelected,
            this.optionLabel,
            this.onSelected
        )
    }
}
