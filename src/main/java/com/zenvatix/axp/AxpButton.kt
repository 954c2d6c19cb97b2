/*
 * Holds a navigable button whose search score is capped at one, so a match in both text and tags
 * does not outrank other elements.
 */
package com.zenvatix.axp

data class AxpButton(
    val style: String?,
    val text: String?,
    val icon: String? = null,
    override val url: String?,
    override val inAppBrowser: Boolean,
    override val axpData: AxpData = AxpData(),

    // NavigationElement
    override val navigationType: String? = null,
    override val navigationStyle: String? = null,
    override val isFilterable: Boolean = true
) : AxpContentElement(isFilterable = true), NavigationElement {

    override fun contains(term: String): Int {
        val totalOccurrences = occurrences(text, term) + occurrences(axpData.tags, term)
        // A term found in both text and tags sums to 2, which is returned as 1.
        return if (totalOccurrences > 1) 1 else totalOccurrences // capped at 1
    }
}
