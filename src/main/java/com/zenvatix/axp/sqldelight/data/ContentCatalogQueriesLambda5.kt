/*
 * Binds a nullable Long at index 0 and a nullable String at index 1 of a prepared statement.
 */
package com.zenvatix.axp.sqldelight.data

import app.cash.sqldelight.db.SqlPreparedStatement

internal class ContentCatalogQueriesLambda5 (
  private val longArg: Long?,
  private val stringArg: String?,
  private val classId: Int,
) : Function1<SqlPreparedStatement, Unit> {
  /**
   * Both classId branches bind identically, and the index order has to match the placeholder order
   * of the statement being bound.
   */
  override fun invoke(it: SqlPreparedStatement) = when (classId) {
    0 -> {
      it.bindLong(0, longArg)
      it.bindString(1, stringArg)
    }
    else -> {
      it.bindLong(0, longArg)
      it.bindString(1, stringArg)
    }
  }
}
