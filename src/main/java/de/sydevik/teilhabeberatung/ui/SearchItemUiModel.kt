/*
 * Holds one search row: id, display name, optional subtitle and type.
 */
package de.sydevik.teilhabeberatung.ui

import de.sydevik.teilhabeberatung.ui.data.SearchType

data class SearchItemUiModel(
    val id: String,
    val name: String,
    val subtitle: String = "",
    val searchType: SearchType
)
