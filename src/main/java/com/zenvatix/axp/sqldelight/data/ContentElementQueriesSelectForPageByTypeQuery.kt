/*
 * Reactive query for one page's ContentElement rows under a given parent, or at top level when the
 * parent is null, whose type is PANEL. execute builds the SQL text on each call, choosing IS or =
 * for each nullable comparison, and the mapper receives all 22 selected columns. Listeners watch
 * the ContentElement table.
 */
package com.zenvatix.axp.sqldelight.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

internal class ContentElementQueriesSelectForPageByTypeQuery<out T : Any> (
  private val driver: SqlDriver,
  public val contentPageName: String,
  public val parentContentElementId: Long?,
  mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
  /**
   * Nothing in this class reassigns type, so the = branch and a PANEL binding are always used.
   */
  public val type: String? = "PANEL"

  override fun addListener(listener: Query.Listener) {
    driver.addListener("ContentElement", listener = listener)
  }

  override fun removeListener(listener: Query.Listener) {
    driver.removeListener("ContentElement", listener = listener)
  }

  /**
   * identifier is null because the text changes with parentContentElementId. A null parent yields
   * "parentContentElementId IS ?" bound to NULL, which matches top-level rows, whereas "= NULL"
   * would match no row in SQL. A parent of 5 yields "= ?" bound to 5.
   */
  override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      driver.executeQuery(
    identifier = null,
    sql = """
    |SELECT rowid AS rowid, ContentElement.elementId, ContentElement.contentPageName, ContentElement.elementIndex, ContentElement.parentContentElementId, ContentElement.type, ContentElement.style, ContentElement.text, ContentElement.imageSrc, ContentElement.url, ContentElement.inAppBrowser, ContentElement.alt, ContentElement.title, ContentElement.subtitle, ContentElement.childRelationType, ContentElement.aspectRatio, ContentElement.placeholder, ContentElement.remoteId, ContentElement.tags, ContentElement.accessibilityHint, ContentElement.searchable, ContentElement.analytics
    |FROM ContentElement
    |WHERE contentPageName = ? AND parentContentElementId ${ if (parentContentElementId == null) "IS" else "=" } ? AND type ${ if (type == null) "IS" else "=" } ?
    """.trimMargin(),
    mapper = mapper,
    parameters = 3,
    binders = {
        this.bindString(0, this@ContentElementQueriesSelectForPageByTypeQuery.contentPageName)
        this.bindLong(1, this@ContentElementQueriesSelectForPageByTypeQuery.parentContentElementId)
        this.bindString(2, this@ContentElementQueriesSelectForPageByTypeQuery.type)
    }
  )

  override fun toString(): String = "ContentElement.sq:selectForPageByType"
}
