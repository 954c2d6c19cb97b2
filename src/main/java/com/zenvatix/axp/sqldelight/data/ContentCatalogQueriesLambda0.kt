/*
 * Maps four column values into a ContentCatalog, with p0 as the non-null url and p1 to p3 passed
 * through, nulls included.
 */
package com.zenvatix.axp.sqldelight.data

internal class ContentCatalogQueriesLambda0 (
  private val classId: Int,
) : Function4<String, String?, Long?, Long?, ContentCatalog> {
  /**
   * Every classId branch builds the same object, so the id never changes the result.
   */
  override fun invoke(p0: String, p1: String?, p2: Long?, p3: Long?): ContentCatalog = when (classId) {
    0 -> ContentCatalog(
        p0,
        p1,
        p2,
        p3)
    1 -> ContentCatalog(
        p0,
        p1,
        p2,
        p3)
    else -> ContentCatalog(
        p0,
        p1,
        p2,
        p3)
  }
}
