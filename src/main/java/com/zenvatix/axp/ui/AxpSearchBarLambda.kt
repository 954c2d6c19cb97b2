/*
 * Holds a full set of search bar settings and, when invoked as a composable, forwards each of them
 * unchanged to AxpAccessibleSearchBar. Because it implements a composable function type, an
 * instance can be passed anywhere a composable lambda is expected. Colors and shape stay as
 * Compose types here rather than ARGB integers. Every value, including query and active, is fixed
 * when the instance is constructed. Showing a different query or active state therefore takes a
 * new instance.
 */
package com.zenvatix.axp.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

internal class AxpSearchBarLambda(
    private val placeholder: String,
    private val onSearch: (String) -> Unit,
    private val onActiveChange: (Boolean) -> Unit,
    private val active: Boolean,
    private val onQueryChange: (String) -> Unit,
    private val modifier: Modifier,
    private val query: String,
    private val containerColor: Color,
    private val contentColor: Color,
    private val hintColor: Color,
    private val shape: Shape,
    private val autoFocus: Boolean,
    private val leadingIcon: (@Composable () -> Unit)?,
    private val trailingIcon: (@Composable () -> Unit)?,
    private val content: @Composable ColumnScope.() -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AxpAccessibleSearchBar(
            placeholder = placeholder,
            onSearch = onSearch,
            onActiveChange = onActiveChange,
            active = active,
            onQueryChange = onQueryChange,
            modifier = modifier,
            query = query,
            containerColor = containerColor,
            contentColor = contentColor,
            hintColor = hintColor,
            shape = shape,
            autoFocus = autoFocus,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            content = content,
        )
    }
}
