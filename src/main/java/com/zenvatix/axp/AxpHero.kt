/*
 * A hero banner that navigates like other NavigationElements, with navigation type and style both
 * defaulting to DEFAULT.
 */
package com.zenvatix.axp

data class AxpHero(
    val imageUrl: String?,
    val title: String?,
    val subtitle: String?,
    val text: String?,
    override val url: String?,
    override val inAppBrowser: Boolean,
    override val axpData: AxpData,
    override val navigationType: String = "DEFAULT",
    override val navigationStyle: String = "DEFAULT"
) : AxpContentElement(true), NavigationElement {

    /**
     * Adds matches across title, subtitle, body text and tags; the image URL is never searched.
     */
    override fun contains(term: String): Int {
        return occurrences(title, term) + occurrences(subtitle, term) +
                occurrences(text, term) + occurrences(axpData.tags, term)
    }

    /**
     * Reports false here even though the parent constructor receives true.
     */
    override val isFilterable: Boolean = false

}
