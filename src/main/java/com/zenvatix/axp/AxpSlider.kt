/*
 * Shows a titled row of items with an optional button.
 */
package com.zenvatix.axp

data class AxpSlider(
    val title: String?,
    val style: String?,
    val action: AxpButton?,
    val items: List<AxpContentElement>,
    override val axpData: AxpData
) : AxpContentElement(isFilterable = true) {

    /**
     * A title hit keeps every item. Otherwise the items are rebuilt through copyAll with the
     * term's predicate.
     */
    override fun filter(term: String): AxpContentElement =
        if (title.occurrences(term) <= 0) {
            copy(items = items.copyAll(term.asPredicate()))
        } else {
            this
        }

    override fun contains(term: String): Int =
        title.occurrences(term) + items.sumBy { it.contains(term) } + axpData.tags.occurrences(term)
}
