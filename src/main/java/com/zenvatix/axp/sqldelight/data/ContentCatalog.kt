/*
 * Row value with a required url, an optional group id and two nullable Long fields.
 */
package com.zenvatix.axp.sqldelight.data

data class ContentCatalog (
    val url: String,
    val groupId: String?,
    val viewedAt: Long?,
    val updatedAt: Long?,
)
