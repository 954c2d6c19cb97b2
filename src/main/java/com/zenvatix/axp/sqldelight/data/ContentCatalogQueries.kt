/*
 * Runs the SQL against ContentCatalog: reads map each row through catalogRow, and every write runs
 * one statement and then notifies listeners of the ContentCatalog table, so observed queries
 * re-run. selectNew, markAsRead, update and updateAllContentViewed together track which urls count
 * as unseen: a row is new until viewedAt is set, and becomes new again once updatedAt passes
 * viewedAt.
 */
package com.zenvatix.axp.sqldelight.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class ContentCatalogQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Columns are read in SELECT order: url (asserted non-null with !!), groupId, viewedAt,
   * updatedAt.
   */
  private fun <T : Any> catalogRow(mapper: (String, String?, Long?, Long?) -> T): (SqlCursor) -> T = { cursor ->
    mapper(cursor.getString(0)!!, cursor.getString(1), cursor.getLong(2), cursor.getLong(3))
  }

  public fun selectAll(): Query<ContentCatalog> = Query(-1570283081, arrayOf("ContentCatalog"), driver,
      "ContentCatalog.sq", "selectAll", "SELECT ContentCatalog.url, ContentCatalog.groupId, ContentCatalog.viewedAt, ContentCatalog.updatedAt FROM ContentCatalog",
      catalogRow(ContentCatalogQueriesLambda0(0)))

  /** Entries never viewed, or updated after they were last viewed. */
  public fun selectNew(): Query<ContentCatalog> = Query(-1570155384, arrayOf("ContentCatalog"), driver,
      "ContentCatalog.sq", "selectNew", """
      |SELECT ContentCatalog.url, ContentCatalog.groupId, ContentCatalog.viewedAt, ContentCatalog.updatedAt
      |FROM ContentCatalog
      |WHERE viewedAt IS NULL OR updatedAt > viewedAt
      """.trimMargin(), catalogRow(ContentCatalogQueriesLambda0(1)))

  /**
   * This query has a url argument, so it uses its own Query subclass, which binds the url on each
   * execution.
   */
  public fun selectByName(url: String): Query<ContentCatalog> = SelectByNameQuery(url, catalogRow(ContentCatalogQueriesLambda0(2)))

  /**
   * INSERT OR REPLACE: a url already present is overwritten completely, viewedAt included.
   */
  public fun insert(catalog: ContentCatalog) {
    driver.execute(-1389431535, """
        |INSERT OR REPLACE INTO ContentCatalog(url, groupId, viewedAt, updatedAt)
        |VALUES (?, ?, ?, ?)
        """.trimMargin(), 4) {
          // The bind calls take nullable values, so a missing groupId or time is stored as NULL.
          bindString(0, catalog.url)
          bindString(1, catalog.groupId)
          bindLong(2, catalog.viewedAt)
          bindLong(3, catalog.updatedAt)
        }
    // Queries listening on ContentCatalog, such as selectNew or selectByName, re-run after the
    // write.
    notifyQueries(-1389431535) { emit -> emit("ContentCatalog") }
  }

  /**
   * A row leaves selectNew once viewedAt is at least updatedAt; e.g. updatedAt 101 with viewedAt
   * 100 is still new, viewedAt 101 is not.
   */
  public fun markAsRead(viewedAt: Long?, url: String) {
    driver.execute(1232531981, "UPDATE ContentCatalog SET viewedAt = ? WHERE url = ?", 2,
        ContentCatalogQueriesLambda5(viewedAt, url, 0))
    notifyQueries(1232531981) { emit -> emit("ContentCatalog") }
  }

  /**
   * Changes only updatedAt; a row viewed earlier turns new again if the new time exceeds viewedAt.
   */
  public fun update(updatedAt: Long?, url: String) {
    driver.execute(-1212431012, "UPDATE ContentCatalog SET updatedAt = ? WHERE url = ?", 2,
        ContentCatalogQueriesLambda5(updatedAt, url, 1))
    notifyQueries(-1212431012) { emit -> emit("ContentCatalog") }
  }

  /**
   * No WHERE clause: every row gets the same viewedAt, so with a time at or after each updatedAt,
   * selectNew returns nothing.
   */
  public fun updateAllContentViewed(viewedAt: Long?) {
    driver.execute(-1005296455, "UPDATE ContentCatalog SET viewedAt = ?", 1) { bindLong(0, viewedAt) }
    notifyQueries(-1005296455) { emit -> emit("ContentCatalog") }
  }

  /**
   * A url that is not stored deletes nothing, but listeners are still notified.
   */
  public fun delete(url: String) {
    driver.execute(-1212648911, "DELETE FROM ContentCatalog WHERE url = ?", 1) { bindString(0, url) }
    notifyQueries(-1212648911) { emit -> emit("ContentCatalog") }
  }

  /**
   * Listens on the whole ContentCatalog table, the key every write emits, so an observer of one
   * url is notified on any catalog change.
   */
  private inner class SelectByNameQuery<out T : Any>(
    public val url: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("ContentCatalog", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("ContentCatalog", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1458126446, """
    |SELECT ContentCatalog.url, ContentCatalog.groupId, ContentCatalog.viewedAt, ContentCatalog.updatedAt
    |FROM ContentCatalog
    |WHERE url = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, url)
    }

    override fun toString(): String = "ContentCatalog.sq:selectByName"
  }
}
