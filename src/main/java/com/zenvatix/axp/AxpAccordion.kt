package com.zenvatix.axp

data class AxpAccordion(
    val style: String?,
    val autoCollapse: Boolean,
    val autoFirst: Boolean,
    val items: List<AxpAccordionPanel>,
    override val axpData: AxpData
    ) : AxpContentElement(isFilterable = true) {

    override fun contains(term: String): Int {
        //For an accordion we want to include the occurrences from all items into the popularity
        val itemOccurrences = items.sumOf { item -> item.contains(term) }
        // Tags add at most 1, since occurrences yields 0 or 1 per string.
        return itemOccurrences + occurrences(axpData.tags, term)
    }

    /**
     * Keeps only panels that still match after their own filtering, and returns each panel
     * filtered.
     */
    override fun filter(term: String): AxpContentElement {
        val items =
            items.copyAll { item -> (item.filter(term).contains(term) > 0)}
                .map { it.filter(term) }

        return AxpAccordion(style, autoCollapse, autoFirst, items, axpData)
    }
}
