/*
 * Holds per-element metadata (tags, accessibility hint, analytics and a free-form property map),
 * with equality and hashing that ignore remoteId.
 */
package com.zenvatix.axp

data class AxpData constructor(
    val remoteId: String?,
    val tags: String?,
    val accessibilityHint: String?,
    val analytics: String?,
    val properties: Map<*, *>
) {

    /**
     * Creates an AxpData without any values and with no properties.
     */
    constructor() : this(
        null,
        null,
        null,
        null,
        emptyMap<Any, Any>()
    )

    // remoteId is deliberately left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (other !is AxpData) return false
        val axpData = other as AxpData
        // Two instances that differ only in remoteId therefore count as equal.
        return axpData.tags == tags && axpData.accessibilityHint == accessibilityHint && axpData.analytics == analytics && axpData.properties == properties
    }

    override fun hashCode(): Int {
        // Per-field hashes are summed, with 0 for null, so objects equal above hash alike. For
        // example, an instance from the no-argument constructor hashes to 0, since an empty map's
        // hash is 0.
        var result = if (tags != null) tags.hashCode() else 0
        result = result + if (accessibilityHint != null) accessibilityHint.hashCode() else 0
        result = result + properties.hashCode()
        result = result + if (analytics != null) analytics.hashCode() else 0
        return result
    }
}
