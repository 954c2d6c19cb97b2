/*
 * Stores and reads the content elements of a page. Each select takes a 22-argument mapper and
 * wraps it with elementRow into a cursor reader; the three selects differ in the query class and
 * its arguments. persist inserts one element without an id, and selectElementIdFrom then reads the
 * id SQLite gave it, which children (parentContentElementId) and properties (contentElementId) use
 * to point at it.
 */
package com.zenvatix.axp.sqldelight.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class ContentElementQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  @Suppress("UNCHECKED_CAST")
  private fun <T : Any> elementRow(
    mapper: (Long, Long, String, Long, Long?, String?, String?, String?, String?, String?, Boolean, String?, String?, String?, String, Double?, String?, String?, String?, String?, Boolean?, String?) -> T,
  ): (SqlCursor) -> T = { cursor -> ContentElementQueriesLambda1(mapper, 0).invoke(cursor) as T }

  public fun <T : Any> selectForPage(
    contentPageName: String,
    parentContentElementId: Long?,
    mapper: (Long, Long, String, Long, Long?, String?, String?, String?, String?, String?, Boolean, String?, String?, String?, String, Double?, String?, String?, String?, String?, Boolean?, String?) -> T,
  ): Query<T> = ContentElementQueriesSelectForPageQuery(driver, contentPageName, parentContentElementId, elementRow(mapper))

  public fun <T : Any> selectForPageByType(
    contentPageName: String,
    parentContentElementId: Long?,
    mapper: (Long, Long, String, Long, Long?, String?, String?, String?, String?, String?, Boolean, String?, String?, String?, String, Double?, String?, String?, String?, String?, Boolean?, String?) -> T,
  ): Query<T> = ContentElementQueriesSelectForPageByTypeQuery(driver, contentPageName, parentContentElementId, elementRow(mapper))

  public fun <T : Any> selectForPageWithChildRelationType(
    contentPageName: String,
    childRelationType: String,
    mapper: (Long, Long, String, Long, Long?, String?, String?, String?, String?, String?, Boolean, String?, String?, String?, String, Double?, String?, String?, String?, String?, Boolean?, String?) -> T,
  ): Query<T> = ContentElementQueriesSelectForPageWithChildRelationTypeQuery(driver, contentPageName, childRelationType, elementRow(mapper))

  /** The row id of the element inserted last on this connection. */
  public fun selectElementIdFrom(): Query<Long> = Query(-1084525013, arrayOf("ContentElement"), driver,
      "ContentElement.sq", "selectElementIdFrom", "SELECT last_insert_rowid()") { cursor -> cursor.getLong(0)!! }

  /**
   * elementId is not a parameter; SQLite assigns it. To learn it, call selectElementIdFrom on the
   * same connection right after this insert, before any other insert, because last_insert_rowid()
   * reports only the latest one.
   */
  public fun persist(
    contentPageName: String,
    type: String?,
    elementIndex: Long,
    parentContentElementId: Long?,
    childRelationType: String,
    style: String?,
    text: String?,
    imageSrc: String?,
    url: String?,
    inAppBrowser: Boolean,
    alt: String?,
    title: String?,
    subtitle: String?,
    aspectRatio: Double?,
    placeholder: String?,
    searchable: Boolean?,
    accessibilityHint: String?,
    remoteId: String?,
    tags: String?,
    analytics: String?,
  ) {
    // The column list is ordered differently from the table and from the parameters: aspectRatio,
    // placeholder and searchable come before accessibilityHint, remoteId and tags. The binds below
    // must follow this list.
    driver.execute(-1261311343, """
        |INSERT INTO ContentElement(contentPageName, type, elementIndex, parentContentElementId, childRelationType, style, text, imageSrc, url, inAppBrowser, alt, title, subtitle, aspectRatio, placeholder, searchable, accessibilityHint, remoteId, tags, analytics)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 20) {
          // The counter keeps positions in step with the 20 placeholders; a new column needs an
          // entry in the list, a ?, a bind at the same position and the count 20 raised, or every
          // later value lands in the wrong column.
          var parameterIndex = 0
          bindString(parameterIndex++, contentPageName)
          bindString(parameterIndex++, type)
          bindLong(parameterIndex++, elementIndex)
          bindLong(parameterIndex++, parentContentElementId)
          bindString(parameterIndex++, childRelationType)
          bindString(parameterIndex++, style)
          bindString(parameterIndex++, text)
          bindString(parameterIndex++, imageSrc)
          bindString(parameterIndex++, url)
          // inAppBrowser is NOT NULL in the table, so this parameter is non-nullable, unlike
          // searchable.
          bindBoolean(parameterIndex++, inAppBrowser)
          bindString(parameterIndex++, alt)
          bindString(parameterIndex++, title)
          bindString(parameterIndex++, subtitle)
          bindDouble(parameterIndex++, aspectRatio)
          bindString(parameterIndex++, placeholder)
          bindBoolean(parameterIndex++, searchable)
          bindString(parameterIndex++, accessibilityHint)
          bindString(parameterIndex++, remoteId)
          bindString(parameterIndex++, tags)
          bindString(parameterIndex++, analytics)
        }
    // Only ContentElement listeners are notified; properties are written separately through their
    // own queries.
    notifyQueries(-1261311343) { emit -> emit("ContentElement") }
  }
}
