/*
 * Provides small composables for AXP screens, and each one turns a model or style object into a
 * styled element or a short run of elements. The title has to be called inside a Row, because it
 * uses weight and baseline alignment from RowScope. The error body emits its children with no
 * container of its own, so the caller's layout decides how they stack. The icons take their
 * accessibility text from the search placeholder or a string resource.
 */
package com.zenvatix.axp.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zenvatix.axp.AxpSearch
import com.zenvatix.axp.AxpSlider
import de.sydevik.teilhabeberatung.R

/**
 * Title of an AXP slider, aligned to the last baseline of its row.
 */
@Composable
internal fun RowScope.SliderTitle(slider: AxpSlider) {
    // The title!! throws if the slider has no title, so this should only be called for titled
    // sliders. weight(20f) gives the title its share of the row width compared with the weights of
    // its siblings. alignBy(LastBaseline) lines it up with siblings that align by the same
    // baseline.
    Text(
        text = slider.title!!,
        modifier = Modifier
            .weight(20f)
            .padding(start = 5.dp, bottom = 5.dp)
            .semantics { heading() }
            .alignBy(LastBaseline),
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.headlineSmall
    )
}

@Composable
internal fun AxpFragmentWrappedContent(fragment: AxpFragment) {
    fragment.contentWrapper {
        // The screen is composed inside the fragment's content wrapper. The axpUri argument falls
        // back to an empty string when the arguments or the key are missing.
        fragment.AxpScreen(fragment.arguments?.getString("axpUri").orEmpty())
    }
}

@Composable
internal fun SearchIcon(search: AxpSearch) {
    // The search placeholder doubles as the content description, so screen readers announce the
    // same hint text.
    Icon(
        Icons.Filled.Search,
        contentDescription = search.placeholder
    )
}

@Composable
internal fun NavigateUpIcon(pageStyle: AxpPageStyle) {
    // The tint comes from the page style, so the icon matches the top app bar's content color.
    Icon(
        Icons.Filled.ArrowBack,
        contentDescription = stringResource(R.string.nav_up_content_description),
        tint = pageStyle.topAppBarContentColor
    )
}

/**
 * Error headline, message and a retry button calling [onRetry].
 */
@Composable
internal fun ErrorContentBody(onRetry: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The description is null because the title beside it already says what the icon means.
        Icon(Icons.Filled.Error, contentDescription = null)
        Spacer(Modifier.width(4.dp))
        ProvideTextStyle(MaterialTheme.typography.titleLarge) {
            ErrorTitle()
        }
    }
    // The row, message, spacer and button are emitted as siblings into whatever layout encloses
    // this call.
    ErrorMessage()
    Spacer(Modifier.height(32.dp))
    // clearAndSetSemantics drops the semantics of the label inside and leaves only the Button role
    // on this node.
    Button(
        onClick = onRetry,
        modifier = Modifier.clearAndSetSemantics { role = Role.Button },
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            contentColor = MaterialTheme.colorScheme.onPrimaryContainer
        )
    ) {
        RetryLabel()
    }
}
