package com.zenvatix.axp.data

import kotlinx.serialization.Serializable

/**
 * Representation of AXP's relevant content.
 * @param data List of Axp relevant entries.
 */
@Serializable
public data class AxpRelevantContent(
    val data: List<AxpRelevantContentEntry> = listOf(),
)
