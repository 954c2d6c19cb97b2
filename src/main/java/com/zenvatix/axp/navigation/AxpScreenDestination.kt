/*
 * Pairs a page route with a wrapper composable that receives the page content; the default wrapper
 * just calls that content unchanged.
 */
package com.zenvatix.axp.navigation

import androidx.compose.runtime.Composable

public class AxpScreenDestination(
    internal val pageRoute: String,
    internal val pageContent: @Composable (content: @Composable () -> Unit) -> Unit = { content ->
        content()
    },
)
