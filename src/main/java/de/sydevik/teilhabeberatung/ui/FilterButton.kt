package de.sydevik.teilhabeberatung.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.platform.AbstractComposeView

class FilterButton
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
    ) : AbstractComposeView(context, attrs) {
        // neverEqualPolicy makes every write trigger recomposition, even when the value is
        // unchanged.
        private val filterEnabledState = mutableStateOf(false, neverEqualPolicy())
        private val _contentDescription = mutableStateOf<String?>(null, neverEqualPolicy())

        @Composable
        override fun Content() =
            FilterButton(
                filterEnabled = filterEnabledState.value,
                onEditClick = { performClick() },
                contentDescription = _contentDescription.value,
            )

        override fun setContentDescription(contentDescription: CharSequence?) {
            super.setContentDescription(contentDescription)
            // The super constructor may call this before the state is initialized
            _contentDescription?.value = contentDescription?.toString()
        }

        init {
            // Picks up a description already set, such as one from XML attributes, before this
            // state existed.
            _contentDescription.value = contentDescription?.toString()
            // The View itself is hidden from accessibility; the description is passed to the
            // composed content.
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        fun setFilterEnabled(value: Boolean) {
            filterEnabledState.value = value
        }
    }
