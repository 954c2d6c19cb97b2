package com.zenvatix.axp.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Representation of AXP's relevant content entry.
 * @property id Id of the relevant content entry.
 * @property urls List of URLs of the entry.
 * @property modifiedAt Modification timestamp string, serialized as "modified_at".
 */
@Serializable
public data class AxpRelevantContentEntry(
    val id: String,
    val urls: List<String>,
    @SerialName(value = "modified_at")
    val modifiedAt: String,
)
