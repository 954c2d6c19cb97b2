package com.zenvatix.axp

sealed class AxpContentElement(open val isFilterable: Boolean) {
    abstract val axpData: AxpData

    /**
     * Returns the amount of occurrences of [term] within this content element.
     */
    open fun contains(term: String): Int {
        // By default an element never matches, so parents that filter by contains drop it.
        return 0
    }

    /**
     * Returns this element filtered by the [term]. Removes all content that does not include
     * [term].
     * Use [contains] to check if an element is valid for a [term]
     */
    open fun filter(term: String): AxpContentElement {
        // Default returns the same instance unchanged.
        return this
    }
}
