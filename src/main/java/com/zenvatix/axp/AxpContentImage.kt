/*
 * An image element that also acts as a NavigationElement and passes its own isFilterable flag up
 * to AxpContentElement.
 */
package com.zenvatix.axp

data class AxpContentImage(
    val style: String?,
    val imageUrl: String?,
    val subtitle: String?,
    val aspectRatio: Double?,
    override val url: String?,
    override val inAppBrowser: Boolean,
    override val axpData: AxpData,
    override val navigationType: String?,
    override val navigationStyle: String?,
    override val isFilterable: Boolean,
) : AxpContentElement(isFilterable), NavigationElement {

    /**
     * Only the subtitle and tags are counted; the image URL and style are never searched.
     */
    override fun contains(term: String): Int {
        return occurrences(subtitle, term) + occurrences(axpData.tags, term)
    }

}
