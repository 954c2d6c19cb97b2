/*
 * Reads and writes ContentPage rows through a SQLDelight driver. insert runs an INSERT OR REPLACE
 * with six bound strings, then notifies listeners registered on the ContentPage table.
 * selectByName returns a Query that, when executed, binds the name and maps each cursor row
 * through the caller's mapper in column order. SelectByNameQuery registers its listeners on that
 * same table name, so an insert signals any live selectByName queries.
 */
package com.zenvatix.axp.sqldelight.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class ContentPageQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Columns 1 and 4 (type and name) are read with !!, so a NULL in either one throws while
   * mapping.
   */
  public fun <T : Any> selectByName(name: String, mapper: (
    title: String?,
    type: String,
    url: String?,
    style: String?,
    name: String,
    analytics: String?,
  ) -> T): Query<T> = SelectByNameQuery(name) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4)!!,
      cursor.getString(5)
    )
  }

  public fun insert(page: ContentPage) {
    driver.execute(1160544833, """
        |INSERT OR REPLACE INTO ContentPage(title, type, url, style, name, analytics)
        |VALUES (?, ?, ?, ?, ?, ?)
        """.trimMargin(), 6) {
          // Bind order must match the column list in the statement above.
          var parameterIndex = 0
          bindString(parameterIndex++, page.title)
          bindString(parameterIndex++, page.type)
          bindString(parameterIndex++, page.url)
          bindString(parameterIndex++, page.style)
          bindString(parameterIndex++, page.name)
          bindString(parameterIndex++, page.analytics)
        }
    // Uses the same identifier as the execute call. The emitted table name is the one
    // SelectByNameQuery listens on.
    notifyQueries(1160544833) { emit ->
      emit("ContentPage")
    }
  }

  private inner class SelectByNameQuery<out T : Any>(
    public val name: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("ContentPage", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("ContentPage", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-791124698, """
    |SELECT ContentPage.title, ContentPage.type, ContentPage.url, ContentPage.style, ContentPage.name, ContentPage.analytics
    |FROM ContentPage
    |WHERE name = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, name)
    }

    override fun toString(): String = "ContentPage.sq:selectByName"
  }
}
