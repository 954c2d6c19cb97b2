/*
 * Draws a page's search field. AxpSearchBar reads the current query and the page style, resolves
 * colours, and passes them, in the order of AxpAccessibleSearchBar's parameters, to
 * AxpSearchBarLambda. AxpAccessibleSearchBar lays out a 56 dp surface for the field and, only
 * while active, the content below it. The provider holds the shared state: typing and submitting
 * both call search, and the close button clears the query and leaves search mode.
 */
package com.zenvatix.axp.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

/** The page's search field: typing searches, closing it leaves search mode. */
@Composable
internal fun AxpSearchBar(placeholder: String, provider: AxpSearchProvider) {
    // Recomposes the bar on every query change from the provider.
    val query by provider.searchQuery.collectAsState()
    // Without a page style in scope, a default AxpPageStyle is used.
    val style = LocalAxpPageStyle.current ?: AxpPageStyle()
    // A style colour counts only when specified; Color.Unspecified falls back to the theme's
    // surfaceVariant, and below to onSurfaceVariant.
    val container = style.searchBarContainerColor.takeIf { it.isSpecified } ?: MaterialTheme.colorScheme.surfaceVariant
    val content = style.searchBarContentColor.takeIf { it.isSpecified } ?: MaterialTheme.colorScheme.onSurfaceVariant
    // Search and query change both go to provider::search, active is fixed at true and the content
    // slot is empty; the hint is the content colour at 60% alpha.
    AxpSearchBarLambda(
        placeholder, provider::search, { provider.inSearchMode.value = it }, true, provider::search,
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), query, container, content,
        content.copy(alpha = 0.6f), RoundedCornerShape(28.dp), true,
        { Icon(Icons.Filled.Search, contentDescription = null) },
        {
            // Clears the query and then turns search mode off, both in one tap.
            IconButton(onClick = { provider.search(""); provider.inSearchMode.value = false }) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        },
        {},
    ).invoke()
}

@Composable
internal fun AxpAccessibleSearchBar(
    placeholder: String,
    onSearch: (String) -> Unit,
    onActiveChange: (Boolean) -> Unit,
    active: Boolean,
    onQueryChange: (String) -> Unit,
    modifier: Modifier,
    query: String,
    containerColor: Color,
    contentColor: Color,
    hintColor: Color,
    shape: Shape,
    autoFocus: Boolean,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier) {
        // Fixed 56 dp height; the colours are passed on as ARGB ints, with text size 16.
        Surface(Modifier.fillMaxWidth().height(56.dp), shape = shape, color = containerColor, contentColor = contentColor) {
            AxpSearchBarContent(
                leadingIcon, placeholder, contentColor.toArgb(), hintColor.toArgb(), 16f, query, autoFocus,
                trailingIcon, onSearch, onActiveChange, onQueryChange,
            ).invoke()
        }
        // The content slot is composed only while active is true.
        if (active) content()
    }
}
