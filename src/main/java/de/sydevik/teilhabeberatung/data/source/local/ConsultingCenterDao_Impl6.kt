/*
 * Inserts one ConsultingCenter through the DAO's insertion adapter inside a transaction, and
 * returns null once it is done.
 */
package de.sydevik.teilhabeberatung.data.source.local

import androidx.room.RoomDatabase
import de.sydevik.teilhabeberatung.data.ConsultingCenter
import java.util.concurrent.Callable

internal class ConsultingCenterDao_Impl6(
  private val impl: ConsultingCenterDao_Impl,
  private val center: ConsultingCenter,
) : Callable<Unit?> {
  override fun call(): Unit? {
    val __db: RoomDatabase = impl.__db
    __db.beginTransaction()
    try {
      impl.__insertionAdapterOfConsultingCenter.insert(center)
      // Reached only if insert returned normally; without it, endTransaction rolls the insert
      // back.
      __db.setTransactionSuccessful()
    } finally {
      // In finally, so the transaction is closed even when insert throws, and the exception still
      // propagates.
      __db.endTransaction()
    }
    return null
  }
}
