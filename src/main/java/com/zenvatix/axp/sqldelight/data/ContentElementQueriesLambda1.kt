/*
 * Turns a 22-argument row function into a cursor reader: it reads columns 0 to 21 in order and
 * passes them positionally to function, returning whatever it builds as Any. Both classId branches
 * read the same columns the same way, so the id does not affect the result.
 */
package com.zenvatix.axp.sqldelight.data

import app.cash.sqldelight.db.SqlCursor

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class ContentElementQueriesLambda1 (
  private val function: Function22<Long, Long, String, Long, Long?, String?, String?, String?, String?, String?, Boolean, String?, String?, String?, String, Double?, String?, String?, String?, String?, Boolean?, String?, Any>,
  private val classId: Int,
) : Function1<SqlCursor, Any> {
  /**
   * Columns 0 to 3, 10 and 14 are asserted with !!, so a SQL NULL in any of them throws
   * NullPointerException, while the rest stay nullable. The order matches the ContentElement
   * SELECT lists in this document: for example, index 10 is inAppBrowser and index 14 is
   * childRelationType.
   */
  override fun invoke(it: SqlCursor) = when (classId) {
    0 -> {
        function(
      it.getLong(0)!!,
      it.getLong(1)!!,
      it.getString(2)!!,
      it.getLong(3)!!,
      it.getLong(4),
      it.getString(5),
      it.getString(6),
      it.getString(7),
      it.getString(8),
      it.getString(9),
      it.getBoolean(10)!!,
      it.getString(11),
      it.getString(12),
      it.getString(13),
      it.getString(14)!!,
      it.getDouble(15),
      it.getString(16),
      it.getString(17),
      it.getString(18),
      it.getString(19),
      it.getBoolean(20),
      it.getString(21)
    )
    }
    else -> {
        function(
      it.getLong(0)!!,
      it.getLong(1)!!,
      it.getString(2)!!,
      it.getLong(3)!!,
      it.getLong(4),
      it.getString(5),
      it.getString(6),
      it.getString(7),
      it.getString(8),
      it.getString(9),
      it.getBoolean(10)!!,
      it.getString(11),
      it.getString(12),
      it.getString(13),
      it.getString(14)!!,
      it.getDouble(15),
      it.getString(16),
      it.getString(17),
      it.getString(18),
      it.getString(19),
      it.getBoolean(20),
      it.getString(21)
    )
    }
  }
}
