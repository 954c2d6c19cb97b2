/*
 * A singleton result that carries no content element, so page building skips it.
 */
package com.zenvatix.axp.sqldelight

internal object AxpDatabaseCacheQueriedContentResultUnknown : AxpDatabaseCacheQueriedContentResult
