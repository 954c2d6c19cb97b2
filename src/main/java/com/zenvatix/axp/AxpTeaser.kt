/*
 * Describes a teaser content element with text, an optional image and action buttons, which can
 * also navigate to a URL. For search filtering it counts how often a term appears across its text
 * fields, its buttons and its tags.
 */
package com.zenvatix.axp

data class AxpTeaser(
    val style: String?,
    val title: String? = null,
    val subtitle: String? = null,
    val text: String?,
    val imageUrl: String? = null,
    val imageAspectRatio: Double? = null,
    val actions: List<AxpButton>,
    val isNewContent: Boolean = false,
    override val url: String? = null,
    override val inAppBrowser: Boolean = false,
    override val axpData: AxpData = AxpData(),
    override val navigationType: String = "DEFAULT",
    override val navigationStyle: String = "DEFAULT",
    override val isFilterable: Boolean = true,
) : AxpContentElement(isFilterable), NavigationElement {

    override fun contains(term: String): Int {
        // A teaser that is not filterable contributes zero matches, whatever its content.
        if (!isFilterable) return 0
        return text.occurrences(term) +
            title.occurrences(term) +
            subtitle.occurrences(term) +
            actions.sumOf { it.contains(term) } +
            axpData.tags.occurrences(term)
    }
}
