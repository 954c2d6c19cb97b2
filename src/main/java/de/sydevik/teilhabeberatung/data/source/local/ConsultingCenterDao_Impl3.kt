/*
 * Update adapter that rewrites all 41 columns of the ConsultingCenter row whose nid equals the
 * entity's nid. Binding of the SET values is handed to an insertion adapter, so the update and the
 * insert share one column order. The key is then bound once more for the WHERE clause. With UPDATE
 * OR ABORT, a constraint conflict aborts the statement rather than being skipped.
 */
package de.sydevik.teilhabeberatung.data.source.local

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import de.sydevik.teilhabeberatung.data.ConsultingCenter

internal class ConsultingCenterDao_Impl3(
  __dao_Impl: ConsultingCenterDao_Impl,
  __db: AppDb_Impl,
) : EntityDeletionOrUpdateAdapter<ConsultingCenter>(__db) {
  /**
   * Built once per adapter. Its bind must fill parameters 1 through 41 in exactly the order of the
   * SET list below, or values land in the wrong columns.
   */
  private val __insertionAdapter = ConsultingCenterInsertionAdapter(__dao_Impl, __db)

  /**
   * nid is also set, to the same value the WHERE clause matches, so the key itself does not
   * change.
   */
  protected override fun createQuery(): String = "UPDATE OR ABORT `ConsultingCenter` SET `nid` = ?,`lastUpdated` = ?,`title` = ?,`body` = ?,`taxonomyCategoryIds` = ?,`mail` = ?,`specialExperience` = ?,`openingTimes` = ?,`phoneNumber` = ?,`otherPhoneNumbers` = ?,`website` = ?,`mainFocuses` = ?,`instagramUrl` = ?,`facebookUrl` = ?,`tiktokUrl` = ?,`xUrl` = ?,`linkedinUrl` = ?,`xingUrl` = ?,`whatsappUrl` = ?,`youtubeUrl` = ?,`isVideoConsultingPossible` = ?,`isLormConsultingPossible` = ?,`lormDescription` = ?,`dgsKey` = ?,`dgsDescrption` = ?,`lat` = ?,`lon` = ?,`line1` = ?,`line2` = ?,`postalCode` = ?,`stateId` = ?,`place` = ?,`carrier_title` = ?,`carrier_phoneNumber` = ?,`carrier_mail` = ?,`carrier2_title` = ?,`carrier2_phoneNumber` = ?,`carrier2_mail` = ?,`carrier3_title` = ?,`carrier3_phoneNumber` = ?,`carrier3_mail` = ? WHERE `nid` = ?"

  /** The 41 SET values are bound as the insert binds its columns, then nid for the WHERE clause. */
  override fun bind(statement: SupportSQLiteStatement, entity: ConsultingCenter) {
    __insertionAdapter.bind(statement, entity)
    statement.bindLong(42, entity.nid.toLong())
  }
}
