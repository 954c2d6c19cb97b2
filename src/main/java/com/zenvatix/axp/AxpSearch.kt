package com.zenvatix.axp

/**
 * The [AxpSearch] like all native components is always searchable and can't be filtered
 * and therefore performs no content transformation.
 *
 * @param placeholder The placeholder text of the search field
 * @param url The target url which will be navigated to when the user enters a term and confirms
 * @param axpData A representation of the general data every axp element may contain
 */
data class AxpSearch(
    val placeholder: String?,
    val url: String?,
    override val axpData: AxpData
) : AxpContentElement(isFilterable = true)
