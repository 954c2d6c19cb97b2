/*
 * Holds one page decoded from JSON; only type is required, while absent lists default to empty and
 * other fields to null.
 */
package com.zenvatix.axp.data

import kotlinx.serialization.Serializable

@Serializable
data class AxpJsonPage(
    val type: String,
    val title: String? = null,
    val style: String? = null,
    val url: String? = null,
    val analytics: String? = null,
    val hero: AxpJsonBodyElement? = null,
    val search: AxpJsonBodyElement? = null,
    val actions: List<AxpJsonBodyElement> = listOf(),
    val items: List<AxpJsonBodyElement> = listOf(),
)
