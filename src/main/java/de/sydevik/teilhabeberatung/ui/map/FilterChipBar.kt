/*
 * Shows the map filter chips inside a classic Android view by composing them through
 * AbstractComposeView. When it composes, the view gets a FilterViewModel from the current
 * ViewModelStoreOwner, asks it to load settings and hands it to FilterChipRow, which draws each
 * chip from the model's collected state. Video, lorm and reset clicks write settings, apply them,
 * await the result and then call the host listener. Distance and dgs clicks only reach the
 * listener.
 */
package de.sydevik.teilhabeberatung.ui.map

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import de.sydevik.teilhabeberatung.data.DgsFilterSetting
import de.sydevik.teilhabeberatung.data.DistanceFilterSetting
import de.sydevik.teilhabeberatung.data.stringValue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

class FilterChipBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractComposeView(context, attrs) {

    /**
     * Holds the description as Compose state; the never-equal policy counts every write as a
     * change, even of identical text.
     */
    private val _contentDescription =
        mutableStateOf(null as String?, neverEqualPolicy())

    init {
        _contentDescription.value = contentDescription?.toString()
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
    }

    // The View constructor may call this before the state has been initialized
    @Suppress("UNNECESSARY_SAFE_CALL")
    override fun setContentDescription(contentDescription: CharSequence?) {
        super.setContentDescription(contentDescription)
        // The safe call covers the constructor path where the field is still null; the init block
        // copies the description once the state exists.
        _contentDescription?.value = contentDescription?.toString()
    }

    /**
     * Receives the chip's config and its requested selection. When null, video, lorm and reset
     * clicks still update the model, but no listener is called.
     */
    var onChipSelectionChanged: ((ChipConfig, Boolean) -> Unit)? = null

    /**
     * Key for the settings load in Content: reading its value there subscribes the composition, so
     * a new value restarts the load.
     */
    private val _refreshTrigger = mutableStateOf(0, neverEqualPolicy())

    @Composable
    override fun Content() {
        // Throws IllegalStateException with this message when the composition has no owner to
        // scope the view model to.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Hilt returns the same FilterViewModel for the same owner, so other callers using this
        // owner share its filter state.
        val viewModel: FilterViewModel = hiltViewModel(viewModelStoreOwner)

        val refreshTrigger = remember { _refreshTrigger }

        // Re-run whenever the refresh trigger changes
        LaunchedEffect(refreshTrigger.value) {
            viewModel.loadFilterSettings()
        }

        // The listener is read while composing; it is a plain field, so assigning it does not by
        // itself recompose.
        FilterChipRow(onChipSelectionChanged, viewModel)
    }
}

/**
 * The map's filter chips. Chips with options report their click to the host, which opens the
 * filter screen; the others apply at once. The reset chip shows while any filter is active.
 */
@Composable
fun FilterChipRow(onChipSelectionChanged: ((ChipConfig, Boolean) -> Unit)?, viewModel: FilterViewModel) {
    val scope = rememberCoroutineScope()
    val distance by viewModel.distanceFilterSetting.collectAsState()
    val dgs by viewModel.dgsFilterSetting.collectAsState()
    val video by viewModel.videoFilterSetting.collectAsState()
    val lorm by viewModel.lormFilterSetting.collectAsState()
    val anyActive by viewModel.isAnyFilterActive.collectAsState()
    Row(
        Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Example: DISABLED gives an unselected chip with the default label; any other setting
        // selects the chip and shows its stringValue as the label.
        val distanceActive = distance != DistanceFilterSetting.DISABLED
        EutbFilterChip(FilterConfig.distanceChip, distanceActive, if (distanceActive) distance.stringValue() else null) {
            onChipSelectionChanged?.invoke(FilterConfig.distanceChip, it)
        }
        EutbFilterChip(FilterConfig.videoChip, video, null) { VideoSelected(scope, viewModel, onChipSelectionChanged)(it) }
        // The chip is selected when at least one dgs entry differs from NONE; an empty collection
        // leaves it unselected.
        EutbFilterChip(FilterConfig.dgsChip, dgs.any { it != DgsFilterSetting.NONE }, null) {
            onChipSelectionChanged?.invoke(FilterConfig.dgsChip, it)
        }
        EutbFilterChip(FilterConfig.lormChip, lorm, null) { LormSelected(scope, viewModel, onChipSelectionChanged)(it) }
        if (anyActive) {
            // Because false is passed as the selection, a click always reports true.
            EutbFilterChip(FilterConfig.resetChip, false, null) { selected ->
                scope.launch {
                    // All four settings are cleared before a single apply, so the model filters
                    // only once.
                    viewModel.setSelectedDistanceFilterSetting(DistanceFilterSetting.DISABLED)
                    viewModel.setSelectedDgsFilterSetting(DgsFilterSetting.NONE)
                    viewModel.setSelectedVideoFilterSetting(false)
                    viewModel.setSelectedLormFilterSetting(false)
                    try {
                        viewModel.applyCurrentFilterSettings().await()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // Any other failure ends the coroutine quietly, so the listener is called
                        // only after a successful apply.
                        return@launch
                    }
                    onChipSelectionChanged?.invoke(FilterConfig.resetChip, selected)
                }
            }
        }
    }
}

/** One chip: a check mark while selected, an arrow when it has options; the label is the chosen option, if any. */
@Composable
fun EutbFilterChip(chipConfig: ChipConfig, isSelected: Boolean, optionLabel: String?, onSelected: (Boolean) -> Unit) {
    FilterChip(
        selected = isSelected,
        onClick = { onSelected(!isSelected) },
        label = { Text(text = optionLabel ?: chipConfig.filterLabel.label) },
        leadingIcon = if (isSelected) {
            ComposableSingletonsFilterChipBarKt.lambda_1
        } else null,
        trailingIcon = if (chipConfig.hasOptions) {
            ComposableSingletonsFilterChipBarKt.lambda_2
        } else null,
    )
}
