package de.sydevik.teilhabeberatung.ui.map

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.AbstractComposeView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

class FilterChipBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractComposeView(context, attrs) {

    /**
     * neverEqualPolicy makes every assignment count as a change, even when the same string is
     * written again.
     */
    private val _contentDescription =
        mutableStateOf(null as String?, neverEqualPolicy())

    init {
        _contentDescription.value = contentDescription?.toString()
        // The host view is hidden from accessibility services.
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
    }

    // The View constructor may call this before the state has been initialized
    @Suppress("UNNECESSARY_SAFE_CALL")
    override fun setContentDescription(contentDescription: CharSequence?) {
        super.setContentDescription(contentDescription)
        _contentDescription?.value = contentDescription?.toString()
    }

    var onChipSelectionChanged: ((ChipConfig, Boolean) -> Unit)? = null

    /**
     * LaunchedEffect compares its key by equality, so a refresh needs a different number written
     * here.
     */
    private val _refreshTrigger = mutableStateOf(0, neverEqualPolicy())

    @Composable
    override fun Content() {
        // hiltViewModel scopes the ViewModel to this owner. Without one, composition fails with
        // IllegalStateException.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val viewModel: FilterViewModel = hiltViewModel(viewModelStoreOwner)

        val refreshTrigger = remember { _refreshTrigger }

        // Re-run whenever the refresh trigger changes
        LaunchedEffect(refreshTrigger.value) {
            viewModel.refreshFromState()
        }

        // onChipSelectionChanged is a plain var, so a new listener is passed down only on the next
        // recomposition.
        FilterChipRow(onChipSelectionChanged, null)
    }
}
