/*
 * Two reactive ContentElement queries for a page. Both return all 22 columns to the caller's
 * mapper and both are registered for changes to the ContentElement table. The first filters by a
 * caller-given parent id and the fixed relation PAGE_ELEMENT. The second takes the relation from
 * the caller but has no parent parameter.
 */
package com.zenvatix.axp.sqldelight.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * Holds the page name and optional parent id that execute binds. Both are vals, so looking up a
 * different parent needs a new query object.
 */
internal class ContentElementQueriesSelectForPageQuery<out T : Any> (
  private val driver: SqlDriver,
  public val contentPageName: String,
  public val parentContentElementId: Long?,
  mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
  override fun addListener(listener: Query.Listener) {
    driver.addListener("ContentElement", listener = listener)
  }

  override fun removeListener(listener: Query.Listener) {
    driver.removeListener("ContentElement", listener = listener)
  }

  /**
   * With parent 5 the clause reads "parentContentElementId = ?" bound to 5. With null it reads "IS
   * ?" bound to NULL, because "= NULL" never matches in SQL. The PAGE_ELEMENT filter is literal
   * text rather than a placeholder, so only two parameters are declared and bound. identifier
   * stays null because the text varies with the parent.
   */
  override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      driver.executeQuery(
    identifier = null,
    sql = """
    |SELECT rowid AS rowid, ContentElement.elementId, ContentElement.contentPageName, ContentElement.elementIndex, ContentElement.parentContentElementId, ContentElement.type, ContentElement.style, ContentElement.text, ContentElement.imageSrc, ContentElement.url, ContentElement.inAppBrowser, ContentElement.alt, ContentElement.title, ContentElement.subtitle, ContentElement.childRelationType, ContentElement.aspectRatio, ContentElement.placeholder, ContentElement.remoteId, ContentElement.tags, ContentElement.accessibilityHint, ContentElement.searchable, ContentElement.analytics
    |FROM ContentElement
    |WHERE contentPageName = ? AND parentContentElementId ${ if (parentContentElementId == null) "IS" else "=" } ? AND childRelationType == "PAGE_ELEMENT"
    """.trimMargin(),
    mapper = mapper,
    parameters = 2,
    binders = {
        this.bindString(0, this@ContentElementQueriesSelectForPageQuery.contentPageName)
        this.bindLong(1, this@ContentElementQueriesSelectForPageQuery.parentContentElementId)
    }
  )

  /**
   * Label for debugging output, in the form source file:query name.
   */
  override fun toString(): String = "ContentElement.sq:selectForPage"
}

/**
 * Unlike the class above, the relation type here is a bound argument rather than literal text. The
 * SQL text is therefore fixed, and three parameters are declared, with index 1 always bound to
 * NULL.
 */
internal class ContentElementQueriesSelectForPageWithChildRelationTypeQuery<out T : Any> (
  private val driver: SqlDriver,
  public val contentPageName: String,
  public val childRelationType: String,
  mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
  /**
   * Any write the driver reports on ContentElement notifies this listener, including writes to
   * other pages or to nested rows this query never returns.
   */
  override fun addListener(listener: Query.Listener) {
    driver.addListener("ContentElement", listener = listener)
  }

  override fun removeListener(listener: Query.Listener) {
    driver.removeListener("ContentElement", listener = listener)
  }

  // Only top-level elements: the parent id is always matched with IS against a null binding
  override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      driver.executeQuery(
    identifier = null,
    sql = """
    |SELECT rowid AS rowid, ContentElement.elementId, ContentElement.contentPageName, ContentElement.elementIndex, ContentElement.parentContentElementId, ContentElement.type, ContentElement.style, ContentElement.text, ContentElement.imageSrc, ContentElement.url, ContentElement.inAppBrowser, ContentElement.alt, ContentElement.title, ContentElement.subtitle, ContentElement.childRelationType, ContentElement.aspectRatio, ContentElement.placeholder, ContentElement.remoteId, ContentElement.tags, ContentElement.accessibilityHint, ContentElement.searchable, ContentElement.analytics
    |FROM ContentElement
    |WHERE contentPageName = ? AND parentContentElementId IS ? AND childRelationType == ?
    """.trimMargin(),
    mapper = mapper,
    parameters = 3,
    binders = {
        this.bindString(0, this@ContentElementQueriesSelectForPageWithChildRelationTypeQuery.contentPageName)
        this.bindLong(1, null)
        this.bindString(2, this@ContentElementQueriesSelectForPageWithChildRelationTypeQuery.childRelationType)
    }
  )

  /**
   * Label for debugging output, in the form source file:query name.
   */
  override fun toString(): String = "ContentElement.sq:selectForPageWithChildRelationType"
}
