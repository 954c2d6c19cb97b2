/*
 * Deletion adapter that removes the ConsultingCenter row matching the entity's nid. Only that key
 * is bound, so the entity's other fields play no part in what gets deleted.
 */
package de.sydevik.teilhabeberatung.data.source.local

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import de.sydevik.teilhabeberatung.data.ConsultingCenter

internal class ConsultingCenterDao_Impl2(
  __db: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<ConsultingCenter>(__db) {
  protected override fun createQuery(): String = "DELETE FROM `ConsultingCenter` WHERE `nid` = ?"

  protected override fun bind(statement: SupportSQLiteStatement, entity: ConsultingCenter) {
    statement.bindLong(1, entity.nid.toLong())
  }
}
