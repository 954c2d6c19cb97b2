/*
 * A page built from an optional hero and search, navigation actions, and a mutable content list
 * that can grow after construction.
 */
package com.zenvatix.axp

data class AxpContentPage(
    override val name: String,
    override val title: String?,
    val type: String?,
    override val analytics: String? = null,
    val style: String? = null,
    val url: String? = null,
    val hero: AxpHero?,
    val search: AxpSearch?,
    val actions: List<NavigationElement?>,
    val contentElements: MutableList<AxpContentElement?> = mutableListOf(),
    val searchResult: Boolean = false
) : AxpPage()
