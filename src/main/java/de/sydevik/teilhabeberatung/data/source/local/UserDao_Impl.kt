/*
 * Reads and writes the user row of the users table through Room, on top of AppDb_Impl. Writes go
 * either through insertUser, which replaces a whole row, or through one of the UPDATE statements
 * built once in init. Each UPDATE changes a few columns of the row with userid "1" and sometimes
 * clears a dependent column as well. Reads either stream that row as a Flowable that re-queries
 * whenever the Users table changes, or fetch it once as a Single that fails when the row is
 * missing. Every write first asserts it is not inside a suspending transaction, then runs in its
 * own transaction.
 */
package de.sydevik.teilhabeberatung.data.source.local

import android.database.Cursor
import androidx.room.EmptyResultSetException
import androidx.room.EntityInsertionAdapter
import androidx.room.RxRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.concurrent.Callable

// The app keeps a single user row, stored under the id "1".
@Suppress("UNCHECKED_CAST")
class UserDao_Impl(private val __db: AppDb_Impl) : UserDao {
  /**
   * Holds one INSERT OR REPLACE statement for a whole User. A row whose userid already exists is
   * replaced rather than rejected, so insertUser also serves as a full overwrite of every column.
   */
  private val __insertionAdapterOfUser: EntityInsertionAdapter<User>

  /**
   * Fetched from the database on first use rather than at construction. The !! makes the first
   * conversion throw if AppDb_Impl returns no ConsultingCenterConverter.
   */
  private val __consultingCenterConverter: ConsultingCenterConverter by
      lazy { __db.getTypeConverter(ConsultingCenterConverter::class.java)!! }

  private val __preparedStmtOfUpdateCenter: SharedSQLiteStatement

  private val __preparedStmtOfUpdateAppointmentCenter: SharedSQLiteStatement

  private val __preparedStmtOfUpdateFilter: SharedSQLiteStatement

  private val __preparedStmtOfUpdateDate: SharedSQLiteStatement

  private val __preparedStmtOfUpdateFederalStateFilter: SharedSQLiteStatement

  /**
   * Removes every row, with no WHERE clause on userid. SQLite matches table names regardless of
   * case, so Users here is the same table as users in the insert.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__insertionAdapterOfUser = object : EntityInsertionAdapter<User>(__db) {
      override fun createQuery(): String = "INSERT OR REPLACE INTO `users` (`userid`,`selected_center_id`,`filter_settings`,`appointment_center_id`,`federal_state_filter`,`meeting_date`,`meetingText`,`phone_number`,`user_mail`,`consultation_kind`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Binds the ten columns in the order of the INSERT column list. Each nullable field gets
      // bindNull when absent, while id, filterSettings and meetingText are bound directly as
      // strings.
      override fun bind(statement: SupportSQLiteStatement, value: User) {
        statement.bindString(1, value.id)
        if (value.centerID == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, value.centerID.toLong())
        }
        statement.bindString(3, value.filterSettings)
        if (value.appointmentCenterID == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, value.appointmentCenterID.toLong())
        }
        if (value.federalStateFilter == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, value.federalStateFilter.toLong())
        }
        if (value.meetingDate == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, value.meetingDate)
        }
        statement.bindString(7, value.meetingText)
        if (value.phoneNumber == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, value.phoneNumber)
        }
        if (value.userMail == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, value.userMail)
        }
        // The list of consultation kinds is stored in one text column, encoded by the converter.
        // Both read methods decode it again with stringListFromDb.
        statement.bindString(10, __consultingCenterConverter.stringListToDb(value.consultationKind))
      }
    }
    this.__preparedStmtOfUpdateCenter = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String {
        val query = "UPDATE users SET selected_center_id=? WHERE userid = ?"
        return query
      }
    }
    this.__preparedStmtOfUpdateAppointmentCenter = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String {
        // One argument feeds both columns, because updateAppointmentCenter binds the same id
        // twice. Choosing an appointment center therefore also makes it the selected center, and
        // null clears both.
        val query = "UPDATE users SET appointment_center_id=?, selected_center_id=? WHERE userid = ?"
        return query
      }
    }
    this.__preparedStmtOfUpdateFilter = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String {
        // A new filter also resets selected_center_id to NULL in the same statement, so a stored
        // selection never outlives a filter change.
        val query = "UPDATE users SET filter_settings=?, selected_center_id=null WHERE userid = ?"
        return query
      }
    }
    this.__preparedStmtOfUpdateDate = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String {
        val query = "UPDATE users SET meeting_date=? WHERE userid = ?"
        return query
      }
    }
    this.__preparedStmtOfUpdateFederalStateFilter = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String {
        // A new federal state filter also clears appointment_center_id in the same statement,
        // while selected_center_id is left as it is.
        val query = "UPDATE users SET federal_state_filter=?, appointment_center_id=null WHERE userid = ?"
        return query
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String {
        val query = "DELETE FROM Users"
        return query
      }
    }
  }

  override fun getUserByIdFlowable(): Flowable<User> {
    // Selects by the fixed id "1" bound below, so a row stored under any other id is never
    // returned here.
    val _sql: String = "SELECT * FROM Users WHERE userid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, "1")
    // The query re-runs whenever Room reports a change to the Users table. The statement stays
    // bound across those runs, which is why it is released only in finalize and not after each
    // call.
    return RxRoom.createFlowable(__db, arrayOf("Users"), object : Callable<User?> {
      override fun call(): User? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Column positions are looked up by name on each run, and getColumnIndexOrThrow fails
          // the query if a column is missing from the result.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "userid")
          val _cursorIndexOfCenterID: Int = getColumnIndexOrThrow(_cursor, "selected_center_id")
          val _cursorIndexOfFilterSettings: Int = getColumnIndexOrThrow(_cursor,
              "filter_settings")
          val _cursorIndexOfAppointmentCenterID: Int = getColumnIndexOrThrow(_cursor,
              "appointment_center_id")
          val _cursorIndexOfFederalStateFilter: Int = getColumnIndexOrThrow(_cursor,
              "federal_state_filter")
          val _cursorIndexOfMeetingDate: Int = getColumnIndexOrThrow(_cursor, "meeting_date")
          val _cursorIndexOfMeetingText: Int = getColumnIndexOrThrow(_cursor, "meetingText")
          val _cursorIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "phone_number")
          val _cursorIndexOfUserMail: Int = getColumnIndexOrThrow(_cursor, "user_mail")
          val _cursorIndexOfConsultationKind: Int = getColumnIndexOrThrow(_cursor,
              "consultation_kind")
          val _result: User?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpCenterID: Int?
            if (_cursor.isNull(_cursorIndexOfCenterID)) {
              _tmpCenterID = null
            } else {
              _tmpCenterID = _cursor.getInt(_cursorIndexOfCenterID)
            }
            val _tmpFilterSettings: String
            _tmpFilterSettings = _cursor.getString(_cursorIndexOfFilterSettings)
            val _tmpAppointmentCenterID: Int?
            if (_cursor.isNull(_cursorIndexOfAppointmentCenterID)) {
              _tmpAppointmentCenterID = null
            } else {
              _tmpAppointmentCenterID = _cursor.getInt(_cursorIndexOfAppointmentCenterID)
            }
            val _tmpFederalStateFilter: Int?
            if (_cursor.isNull(_cursorIndexOfFederalStateFilter)) {
              _tmpFederalStateFilter = null
            } else {
              _tmpFederalStateFilter = _cursor.getInt(_cursorIndexOfFederalStateFilter)
            }
            val _tmpMeetingDate: Long?
            if (_cursor.isNull(_cursorIndexOfMeetingDate)) {
              _tmpMeetingDate = null
            } else {
              _tmpMeetingDate = _cursor.getLong(_cursorIndexOfMeetingDate)
            }
            val _tmpMeetingText: String
            _tmpMeetingText = _cursor.getString(_cursorIndexOfMeetingText)
            val _tmpPhoneNumber: String?
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber)
            }
            val _tmpUserMail: String?
            if (_cursor.isNull(_cursorIndexOfUserMail)) {
              _tmpUserMail = null
            } else {
              _tmpUserMail = _cursor.getString(_cursorIndexOfUserMail)
            }
            // A NULL consultation_kind column is passed on as null, and stringListFromDb decides
            // which list that becomes.
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfConsultationKind)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfConsultationKind)
            }
            val _tmpConsultationKind: List<String>
            _tmpConsultationKind = __consultingCenterConverter.stringListFromDb(_tmp)
            _result = User(_tmpId,_tmpCenterID,_tmpFilterSettings,_tmpAppointmentCenterID,_tmpFederalStateFilter,_tmpMeetingDate,_tmpMeetingText,_tmpPhoneNumber,_tmpUserMail,_tmpConsultationKind)
          } else {
            // With no matching row the callable returns null. RxRoom emits nothing for a null
            // result, so subscribers see no item until a row with id "1" exists.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Returns the pooled RoomSQLiteQuery only once this callable is garbage collected, because
      // every re-run of the Flowable reuses the same bound statement.
      protected fun finalize() {
        _statement.release()
      }
    } as Callable<User>)
  }

  override fun getUserByIdSingle(): Single<User> {
    val _sql: String = "SELECT * FROM Users WHERE userid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, "1")
    // Runs the same read once per subscription. Unlike the Flowable, it turns a missing row into
    // an error.
    return RxRoom.createSingle<User>(object : Callable<User> {
      override fun call(): User {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "userid")
          val _cursorIndexOfCenterID: Int = getColumnIndexOrThrow(_cursor, "selected_center_id")
          val _cursorIndexOfFilterSettings: Int = getColumnIndexOrThrow(_cursor,
              "filter_settings")
          val _cursorIndexOfAppointmentCenterID: Int = getColumnIndexOrThrow(_cursor,
              "appointment_center_id")
          val _cursorIndexOfFederalStateFilter: Int = getColumnIndexOrThrow(_cursor,
              "federal_state_filter")
          val _cursorIndexOfMeetingDate: Int = getColumnIndexOrThrow(_cursor, "meeting_date")
          val _cursorIndexOfMeetingText: Int = getColumnIndexOrThrow(_cursor, "meetingText")
          val _cursorIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "phone_number")
          val _cursorIndexOfUserMail: Int = getColumnIndexOrThrow(_cursor, "user_mail")
          val _cursorIndexOfConsultationKind: Int = getColumnIndexOrThrow(_cursor,
              "consultation_kind")
          val _result: User?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpCenterID: Int?
            if (_cursor.isNull(_cursorIndexOfCenterID)) {
              _tmpCenterID = null
            } else {
              _tmpCenterID = _cursor.getInt(_cursorIndexOfCenterID)
            }
            val _tmpFilterSettings: String
            _tmpFilterSettings = _cursor.getString(_cursorIndexOfFilterSettings)
            val _tmpAppointmentCenterID: Int?
            if (_cursor.isNull(_cursorIndexOfAppointmentCenterID)) {
              _tmpAppointmentCenterID = null
            } else {
              _tmpAppointmentCenterID = _cursor.getInt(_cursorIndexOfAppointmentCenterID)
            }
            val _tmpFederalStateFilter: Int?
            if (_cursor.isNull(_cursorIndexOfFederalStateFilter)) {
              _tmpFederalStateFilter = null
            } else {
              _tmpFederalStateFilter = _cursor.getInt(_cursorIndexOfFederalStateFilter)
            }
            val _tmpMeetingDate: Long?
            if (_cursor.isNull(_cursorIndexOfMeetingDate)) {
              _tmpMeetingDate = null
            } else {
              _tmpMeetingDate = _cursor.getLong(_cursorIndexOfMeetingDate)
            }
            val _tmpMeetingText: String
            _tmpMeetingText = _cursor.getString(_cursorIndexOfMeetingText)
            val _tmpPhoneNumber: String?
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber)
            }
            val _tmpUserMail: String?
            if (_cursor.isNull(_cursorIndexOfUserMail)) {
              _tmpUserMail = null
            } else {
              _tmpUserMail = _cursor.getString(_cursorIndexOfUserMail)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfConsultationKind)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfConsultationKind)
            }
            val _tmpConsultationKind: List<String>
            _tmpConsultationKind = __consultingCenterConverter.stringListFromDb(_tmp)
            _result = User(_tmpId,_tmpCenterID,_tmpFilterSettings,_tmpAppointmentCenterID,_tmpFederalStateFilter,_tmpMeetingDate,_tmpMeetingText,_tmpPhoneNumber,_tmpUserMail,_tmpConsultationKind)
          } else {
            _result = null
          }
          // A missing row becomes an EmptyResultSetException, which reaches the Single's
          // subscriber as onError instead of a null value.
          if (_result == null) {
            throw EmptyResultSetException("Query returned empty result set: " +
                _statement.sql)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Released only on garbage collection, so the same bound statement serves every subscription
      // to this Single.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  override fun insertUser(user: User) {
    __db.assertNotSuspendingTransaction()
    // The insert runs in its own transaction. If insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the change back.
    __db.beginTransaction()
    try {
      __insertionAdapterOfUser.insert(user)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override fun updateCenter(centerID: Int) {
    __db.assertNotSuspendingTransaction()
    // The shared statement is acquired before binding and released in the outer finally. It
    // therefore goes back for reuse even when the update or the transaction throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateCenter.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, centerID.toLong())
    _argIndex = 2
    // Only the row with id "1" is touched. For example, updateCenter(42) sets selected_center_id
    // to 42 on that row and leaves all other columns unchanged. If no such row exists,
    // executeUpdateDelete changes zero rows and no error is raised.
    _stmt.bindString(_argIndex, "1")
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateCenter.release(_stmt)
    }
  }

  override fun updateAppointmentCenter(centerID: Int?) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateAppointmentCenter.acquire()
    var _argIndex: Int = 1
    // centerID binds both placeholders. updateAppointmentCenter(7) sets appointment_center_id and
    // selected_center_id to 7, while null sets both to NULL.
    if (centerID == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindLong(_argIndex, centerID.toLong())
    }
    _argIndex = 2
    if (centerID == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindLong(_argIndex, centerID.toLong())
    }
    _argIndex = 3
    _stmt.bindString(_argIndex, "1")
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateAppointmentCenter.release(_stmt)
    }
  }

  override fun updateFilter(filter: String) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateFilter.acquire()
    var _argIndex: Int = 1
    // filter is a non-null string, so filter_settings cannot be set to NULL this way.
    // selected_center_id is cleared by the SQL itself, not by a bound argument.
    _stmt.bindString(_argIndex, filter)
    _argIndex = 2
    _stmt.bindString(_argIndex, "1")
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateFilter.release(_stmt)
    }
  }

  override fun updateDate(timestamp: Long) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateDate.acquire()
    var _argIndex: Int = 1
    // Only a non-null timestamp can be bound, so this method can set meeting_date but never clear
    // it. Writing a NULL date takes insertUser.
    _stmt.bindLong(_argIndex, timestamp)
    _argIndex = 2
    _stmt.bindString(_argIndex, "1")
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateDate.release(_stmt)
    }
  }

  override fun updateFederalStateFilter(federalState: Int?) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateFederalStateFilter.acquire()
    var _argIndex: Int = 1
    // A null federalState stores NULL in federal_state_filter. In either case the same statement
    // also sets appointment_center_id to NULL.
    if (federalState == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindLong(_argIndex, federalState.toLong())
    }
    _argIndex = 2
    _stmt.bindString(_argIndex, "1")
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateFederalStateFilter.release(_stmt)
    }
  }
}
