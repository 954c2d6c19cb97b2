/*
 * Reactive query that returns the name and value of each ContentElementProperties row for one
 * contentElementId, with each row mapped by the caller's mapper. Listeners are registered on that
 * table, so writes to it that the driver reports make subscribers re-run execute.
 */
package com.zenvatix.axp.sqldelight.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

internal class ContentElementPropertiesQueriesGetForElementQuery<out T : Any> (
  private val driver: SqlDriver,
  public val contentElementId: Long,
  mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
  override fun addListener(listener: Query.Listener) {
    driver.addListener("ContentElementProperties", listener = listener)
  }

  override fun removeListener(listener: Query.Listener) {
    driver.removeListener("ContentElementProperties", listener = listener)
  }

  /**
   * Only columns 0 (name) and 1 (value) are selected, so the mapper cannot read contentElementId
   * from the cursor. The fixed identifier lets the driver reuse the prepared statement, because
   * the SQL text never changes.
   */
  override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      driver.executeQuery(
    identifier = -669478761,
    sql = """
    |SELECT name, value
    |FROM ContentElementProperties
    |WHERE contentElementId = ?
    """.trimMargin(),
    mapper = mapper,
    parameters = 1,
    binders = {
        this.bindLong(0, this@ContentElementPropertiesQueriesGetForElementQuery.contentElementId)
    }
  )

  override fun toString(): String = "ContentElementProperties.sq:getForElement"
}
