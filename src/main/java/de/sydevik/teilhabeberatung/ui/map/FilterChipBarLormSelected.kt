package de.sydevik.teilhabeberatung.ui.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

internal class LormSelected(
    private val coroutineScope: CoroutineScope,
    private val viewModel: FilterViewModel,
    private val onSelected: ((ChipConfig, Boolean) -> Unit)?
) {
    operator fun invoke(selected: Boolean) {
        // The listener runs only after the apply completes. If await throws, the coroutine fails
        // and the listener is skipped.
        coroutineScope.launch {
            viewModel.setSelectedLormFilterSetting(selected)
            // Apply the filter settings and wait for the operation to complete
            viewModel.applyCurrentFilterSettings().await()
            // Notify the listener
            onSelected?.invoke(FilterConfig.lormChip, selected)
        }
    }
}
