/*
 * Defines one row of the users table, keyed by id, holding filter settings, chosen center IDs,
 * meeting details and contact data.
 */
package de.sydevik.teilhabeberatung.data.source.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "users")
data class User(
  @PrimaryKey
  val id: String,
  val centerID: Int?,
  val filterSettings: String,
  val appointmentCenterID: Int?,
  val federalStateFilter: Int?,
  val meetingDate: Long?,
  val meetingText: String,
  val phoneNumber: String?,
  val userMail: String?,
  val consultationKind: List<String>
)
