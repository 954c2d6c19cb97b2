/*
 * Read-only navigation properties that implementing elements must supply; nothing is computed
 * here.
 */
package com.zenvatix.axp

interface NavigationElement {
    val navigationStyle: String?
    val navigationType: String?
    val url: String?
    val inAppBrowser: Boolean
}
