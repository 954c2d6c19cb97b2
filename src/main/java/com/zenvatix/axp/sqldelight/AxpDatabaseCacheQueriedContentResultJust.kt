/*
 * Holds a mapped content element with its database row id; toString prints it as Just(...).
 */
package com.zenvatix.axp.sqldelight

import com.zenvatix.axp.AxpContentElement

internal data class AxpDatabaseCacheQueriedContentResultJust(
    val contentElement: AxpContentElement,
    val dbRowId: Long
) : AxpDatabaseCacheQueriedContentResult {
    override fun toString(): String = "Just(contentElement=$contentElement, dbRowId=$dbRowId)"
}
