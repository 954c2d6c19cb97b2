/*
 * Draws a round mini floating action button with a list icon whose colours and spoken state follow
 * a filter on/off flag. It is also wrapped as a classic View so that XML layouts can host it. The
 * View keeps the flag and the content description in Compose state, and Content reads both, so
 * calling setFilterEnabled or setContentDescription causes a recomposition. Clicks inside Compose
 * go back through performClick, so ordinary View click listeners fire. The FilterButton composable
 * picks the colours and state text from the flag and hands them to MiniFloatingActionButton, which
 * draws the Surface.
 */
package de.sydevik.teilhabeberatung.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.FloatingActionButtonElevation
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import de.sydevik.teilhabeberatung.R

class FilterButton
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
    ) : AbstractComposeView(context, attrs) {
        // neverEqualPolicy treats every write as a change, so writing the same value again still
        // triggers a recomposition.
        private val filterEnabledState = mutableStateOf(false, neverEqualPolicy())
        private val _contentDescription = mutableStateOf<String?>(null, neverEqualPolicy())

        @Composable
        override fun Content() =
            FilterButton(
                isFilterEnabled = filterEnabledState.value,
                onClick = { performClick() },
                contentDescription = _contentDescription.value.orEmpty(),
            )

        // The safe call on _contentDescription skips the state write when this runs before the
        // field has been assigned.
        override fun setContentDescription(contentDescription: CharSequence?) {
            super.setContentDescription(contentDescription)
            // The super constructor may call this before the state is initialized
            _contentDescription?.value = contentDescription?.toString()
        }

        // Field initializers have already run at this point. This copies in any description that
        // the super constructor stored before the state existed, which would otherwise never reach
        // Compose.
        init {
            _contentDescription.value = contentDescription?.toString()
            // The host View itself is hidden from accessibility, so the description and state are
            // announced only through the Compose semantics set in FilterButton, not twice.
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        // This can be called at any time after construction, and the button redraws with the
        // matching colours and state text.
        fun setFilterEnabled(value: Boolean) {
            filterEnabledState.value = value
        }
    }

/**
 * This is the smallest width and height of the button's content box, so the touch and visual area
 * never drops below 40 dp.
 */
val MiniFabSize = 40.dp

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MiniFloatingActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = MaterialTheme.shapes.small.copy(CornerSize(percent = 50)),
    backgroundColor: Color,
    contentColor: Color,
    elevation: FloatingActionButtonElevation = FloatingActionButtonDefaults.elevation(
        defaultElevation = 6.dp,
        pressedElevation = 12.dp,
        hoveredElevation = 8.dp,
        focusedElevation = 8.dp
    ),
) {
    // Giving Surface an onClick makes the whole shape clickable, with ripple and press handling
    // driven by interactionSource.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        color = backgroundColor,
        contentColor = contentColor,
        // Elevation animates with the press, hover and focus state of the interaction source
        elevation = elevation.elevation(interactionSource).value,
        interactionSource = interactionSource
    ) {
        // The content alpha follows contentColor's own alpha, so a translucent content colour dims
        // the icon to match.
        CompositionLocalProvider(LocalContentAlpha provides contentColor.alpha) {
            Box(
                modifier = Modifier.defaultMinSize(minWidth = MiniFabSize, minHeight = MiniFabSize),
                contentAlignment = Alignment.Center
            ) {
                // The icon has no description of its own, because the caller supplies one through
                // modifier semantics.
                Icon(imageVector = Icons.Filled.List, contentDescription = null)
            }
        }
    }
}

@Composable
fun FilterButton(
    isFilterEnabled: Boolean,
    onClick: () -> Unit,
    contentDescription: String,
    modifier: Modifier = Modifier
) {

    // When the flag is on, the background is the primary colour with a white icon. When it is off,
    // the background is the white resource and the icon uses the theme's content colour for the
    // background.
    val backgroundColor =
        if (isFilterEnabled) colorResource(id = R.color.colorPrimary) else colorResource(id = R.color.white)
    val contentColor =
        if (isFilterEnabled) Color.White else contentColorFor(MaterialTheme.colors.background)
    // This text is announced alongside the content description so that a screen reader tells
    // whether the filter is active.
    val stateDescription =
        if (isFilterEnabled) stringResource(R.string.state_description_filter_active) else stringResource(
            R.string.state_description_filter_inactive
        )
    MiniFloatingActionButton(
        onClick = onClick,
        modifier = modifier
            .semantics(mergeDescendants = false) {
                this.stateDescription = stateDescription
                this.contentDescription = contentDescription
            },
        backgroundColor = backgroundColor,
        contentColor = contentColor
    )
}
