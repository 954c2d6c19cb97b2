/*
 * Creates the four tables of the content cache through SQLDelight's SqlSchema: pages keyed by
 * name, their elements, name/value properties per element, and a catalog of urls with viewed and
 * updated times. The version is 1 and migrate runs no statements, so an existing database is never
 * altered here.
 */
package com.zenvatix.axp.axpcore

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

/**
 * The tables of the content cache. Elements belong to their page: replacing a page row deletes its
 * elements, and deleting an element deletes its properties (foreign keys are on, see
 * SqlDriverCallback).
 */
object DatabaseSchema : SqlSchema<QueryResult.Value<Unit>> {
  override val version: Long
    get() = 1

  /**
   * Tables are created in parent-to-child order, matching their references.
   */
  override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
    driver.execute(null, """
        |CREATE TABLE ContentPage (
        |  title TEXT,
        |  type TEXT NOT NULL,
        |  url TEXT,
        |  style TEXT,
        |  name TEXT NOT NULL PRIMARY KEY,
        |  analytics TEXT
        |)
        """.trimMargin(), 0)
    // elementId INTEGER PRIMARY KEY is SQLite's rowid, so it is assigned on insert and is what
    // last_insert_rowid() returns; parentContentElementId nests elements but has no foreign key,
    // so deleting a parent row removes no children by itself.
    driver.execute(null, """
        |CREATE TABLE ContentElement (
        |  elementId INTEGER PRIMARY KEY,
        |  contentPageName TEXT NOT NULL REFERENCES ContentPage(name) ON DELETE CASCADE,
        |  elementIndex INTEGER NOT NULL,
        |  parentContentElementId INTEGER,
        |  type TEXT,
        |  style TEXT,
        |  text TEXT,
        |  imageSrc TEXT,
        |  url TEXT,
        |  inAppBrowser INTEGER NOT NULL,
        |  alt TEXT,
        |  title TEXT,
        |  subtitle TEXT,
        |  childRelationType TEXT NOT NULL,
        |  aspectRatio REAL,
        |  placeholder TEXT,
        |  remoteId TEXT,
        |  tags TEXT,
        |  accessibilityHint TEXT,
        |  searchable INTEGER,
        |  analytics TEXT
        |)
        """.trimMargin(), 0)
    // There is no primary key, so the same property name can be stored twice for one element.
    driver.execute(null, """
        |CREATE TABLE ContentElementProperties (
        |  name TEXT NOT NULL,
        |  value TEXT,
        |  contentElementId INTEGER NOT NULL REFERENCES ContentElement(elementId) ON DELETE CASCADE
        |)
        """.trimMargin(), 0)
    // url is the key, so INSERT OR REPLACE on an existing url overwrites the whole row; the
    // INTEGER times are compared directly in the catalog's selectNew query.
    driver.execute(null, """
        |CREATE TABLE ContentCatalog (
        |  url TEXT NOT NULL PRIMARY KEY,
        |  groupId TEXT,
        |  viewedAt INTEGER,
        |  updatedAt INTEGER
        |)
        """.trimMargin(), 0)
    return QueryResult.Unit
  }

  /**
   * Ignores oldVersion, newVersion and the callbacks and returns at once.
   */
  override fun migrate(
    driver: SqlDriver,
    oldVersion: Long,
    newVersion: Long,
    vararg callbacks: AfterVersion,
  ): QueryResult.Value<Unit> = QueryResult.Unit
}
