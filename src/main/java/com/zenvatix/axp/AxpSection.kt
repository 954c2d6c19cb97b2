/*
 * Groups elements under an optional header and footer and filters them by a search term.
 */
package com.zenvatix.axp

data class AxpSection(
    val style: String?,
    val header: String?,
    val footer: String?,
    val items: List<AxpContentElement>,
    val isSearchable: Boolean,
    override val isFilterable: Boolean,
    override val axpData: AxpData
) : AxpContentElement(true) {

    /**
     * The JSON mapper builds sections through this form, which fixes isSearchable to false and
     * isFilterable to true.
     */
    constructor(
        style: String?,
        header: String?,
        footer: String?,
        items: ArrayList<AxpContentElement>,
        axpData: AxpData
    ) : this(
        style = style,
        header = header,
        footer = footer,
        items = items,
        isSearchable = false,
        isFilterable = true,
        axpData = axpData
    )

    override fun filter(term: String): AxpContentElement =
        if (items.sumBy { it.contains(term) } > 0) {
            copy(items = items.copyAll(term.asPredicate()))
        } else {
            this
        }

    /**
     * A header, footer or tag hit scores a flat 1 and skips the children. Otherwise the children's
     * hits are summed, so items with 3 and 2 hits give 5.
     */
    override fun contains(term: String): Int =
        if (header.occurrences(term) + footer.occurrences(term) + axpData.tags.occurrences(term) > 0
        ) {
            1
        } else {
            items.sumBy { it.contains(term) }
        }
}
