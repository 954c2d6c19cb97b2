/*
 * A text block whose search count adds term matches in its text and tags.
 */
package com.zenvatix.axp

data class AxpContentText(
    val text: String?,
    val style: String?,
    override val axpData: AxpData
) : AxpContentElement(true) {
    override fun contains(term: String): Int {
        return occurrences(text, term) + occurrences(axpData.tags, term)
    }
}
