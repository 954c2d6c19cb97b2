/*
 * Row for a named property with an optional value, tied to an element id.
 */
package com.zenvatix.axp.sqldelight.data

data class ContentElementProperties (
    val name: String,
    val value_: String?,
    val contentElementId: Long,
)
