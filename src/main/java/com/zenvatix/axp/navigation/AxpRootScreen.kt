/*
 * Holds display data for a root entry: an optional route and destination, a title, an optional
 * icon composable and a content description.
 */
package com.zenvatix.axp.navigation

import androidx.compose.runtime.Composable

class AxpRootScreen(
    val root: String?,
    val screenDestination: AxpScreenDestination?,
    val title: String,
    val icon: @Composable (() -> Unit)?,
    val contentDescription: String?
)
