/*
 * Immutable navigation event: a target url with optional type and style, plus an in-app-browser
 * flag that defaults to false.
 */
package com.zenvatix.axp.ui

data class AxpNavigationEvent(
    val url: String,
    val type: String? = null,
    val style: String? = null,
    val inAppBrowser: Boolean = false,
) : AxpEvent
