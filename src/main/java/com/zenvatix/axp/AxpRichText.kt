/*
 * Holds rich text whose search score adds body and tag occurrences together.
 */
package com.zenvatix.axp

data class AxpRichText(
    val text: String,
    val style: String?,
    val mediaType: String?,
    override val axpData: AxpData
) : AxpContentElement(isFilterable = true) {
    override fun contains(term: String): Int =
        text.occurrences(term) + axpData.tags.occurrences(term)
}
