/*
 * A sealed marker for a queried content result; page building keeps only Just values.
 */
package com.zenvatix.axp.sqldelight

internal sealed interface AxpDatabaseCacheQueriedContentResult {

}
