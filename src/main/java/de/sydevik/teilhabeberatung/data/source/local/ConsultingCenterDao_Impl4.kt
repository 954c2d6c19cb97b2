/*
 * Reusable DELETE statement that removes the consultingCenter row whose nid is bound at parameter
 * 1.
 */
package de.sydevik.teilhabeberatung.data.source.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class ConsultingCenterDao_Impl4(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String = "DELETE FROM consultingCenter WHERE nid =?;"
}
