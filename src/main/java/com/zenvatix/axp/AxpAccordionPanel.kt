/*
 * Scores a panel by title, child and tag matches. Filtering keeps the whole panel when the title
 * matches; otherwise it keeps only children with a non-zero score.
 */
package com.zenvatix.axp

data class AxpAccordionPanel(
    val title: String?,
    val items: List<AxpContentElement>,
    override val axpData: AxpData
) : AxpContentElement(isFilterable = true) {
    override fun contains(term: String): Int {
        // A matching title with one matching child and matching tags scores 3.
        val titleOccurrences = occurrences(title, term)
        val itemOccurrences = items.sumOf { item -> item.contains(term) }
        return titleOccurrences + itemOccurrences + occurrences(axpData.tags, term)
    }

    override fun filter(term: String): AxpAccordionPanel {
        if (occurrences(title, term) > 0) return this
        return AxpAccordionPanel(
            title,
            items.copyAll { it.contains(term) > 0 },
            axpData
        )
    }
}
