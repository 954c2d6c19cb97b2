/*
 * Reads and appends name/value properties of content elements; persist inserts one row and then
 * notifies listeners of ContentElementProperties.
 */
package com.zenvatix.axp.sqldelight.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

public class ContentElementPropertiesQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * name is asserted non-null with !!; value may be null.
   */
  public fun getForElement(contentElementId: Long): Query<GetForElement> =
      ContentElementPropertiesQueriesGetForElementQuery(driver, contentElementId) { cursor ->
        GetForElement(cursor.getString(0)!!, cursor.getString(1))
      }

  /**
   * Plain INSERT: calling it twice with the same property stores it twice, since the table has no
   * key.
   */
  public fun persist(properties: ContentElementProperties) {
    driver.execute(-246521931, """
        |INSERT INTO ContentElementProperties(name, value, contentElementId)
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          bindString(0, properties.name)
          bindString(1, properties.value_)
          bindLong(2, properties.contentElementId)
        }
    notifyQueries(-246521931) { emit -> emit("ContentElementProperties") }
  }
}
