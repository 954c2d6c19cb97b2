/*
 * Declares Room queries for the users table: two reads of the stored user, one as a repeating
 * Flowable and one as a one-shot Single, plus single-column updates and an insert.
 */
package de.sydevik.teilhabeberatung.data.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface UserDao {

  /**
   * Selects rows without any filter; the Flowable emits again after each change to users.
   */
  @Query("SELECT * FROM users")
  fun getUserByIdFlowable(): Flowable<User>

  @Query("SELECT * FROM users")
  fun getUserByIdSingle(): Single<User>

  /**
   * This update and the ones below have no WHERE clause, so they change every row in users.
   */
  @Query("UPDATE users SET filterSettings = :newFilterSettings")
  fun updateFilter(newFilterSettings : String)

  @Query("UPDATE users SET centerID = :centerID")
  fun updateCenter(centerID : Int)

  @Query("UPDATE users SET meetingDate = :meetingDate")
  fun updateDate(meetingDate : Long)

  @Query("UPDATE users SET appointmentCenterID = :appointmentCenterID")
  fun updateAppointmentCenter(appointmentCenterID : Int?)

  @Query("UPDATE users SET federalStateFilter = :federalStateFilter")
  fun updateFederalStateFilter(federalStateFilter : Int?)

  /**
   * IGNORE keeps the existing row when the id is already stored, so inserting the same user twice
   * changes nothing.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  fun insertUser(user: User)

}
