package com.zenvatix.axp

data class AxpList(
    val style: String?,
    val items: ArrayList<AxpContentElement>,
    override val axpData: AxpData
) : AxpContentElement(isFilterable = true) {
    override fun filter(term: String): AxpContentElement {
        // TODO: Currently this implementation does not support removing elements from a list
        return this
    }

    /**
     * A list can score matches even though filter keeps every item.
     */
    override fun contains(term: String): Int =
        items.sumBy { it.contains(term) } + axpData.tags.occurrences(term)
}
