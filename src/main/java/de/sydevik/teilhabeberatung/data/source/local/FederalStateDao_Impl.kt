/*
 * Reads and writes FederalState rows in a Room database through RxJava types. Writes use two
 * reusable statements built once in init: an insert-or-replace adapter and a shared delete-all
 * statement. updateData deletes every row and then inserts the new list. The two reads bind their
 * arguments into pooled queries and map each row's tid and name into a FederalState. Both read
 * streams watch the FederalState table, so they query again after updateData changes it.
 */
package de.sydevik.teilhabeberatung.data.source.local

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RxRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import de.sydevik.teilhabeberatung.data.FederalState
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class FederalStateDao_Impl(
  val __db: AppDb_Impl,
) : FederalStateDao {
  /**
   * Binds tid to placeholder 1 and name to placeholder 2; with OR REPLACE, a list holding a tid
   * that is already stored overwrites that row instead of failing.
   */
  val __insertionAdapterOfFederalState: EntityInsertionAdapter<FederalState>

  /**
   * Reused across calls; updateData takes it with acquire and returns it with release.
   */
  val __preparedStmtOfDeleteAllStates: SharedSQLiteStatement

  init {
    this.__insertionAdapterOfFederalState = object : EntityInsertionAdapter<FederalState>(__db) {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `FederalState` (`tid`,`name`) VALUES (?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, value: FederalState) {
        statement.bindString(1, value.tid)
        statement.bindString(2, value.name)
      }
    }
    this.__preparedStmtOfDeleteAllStates = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM FederalState"
        return _query
      }
    }
  }

  public override fun updateData(list: List<FederalState>): Completable {
    val __tmpstateList: List<FederalState> = list
    val __fun: java.util.concurrent.Callable<Unit?> = java.util.concurrent.Callable<Unit?> {
      // The statement comes from the shared pool and must go back through release in the outer
      // finally, even when the delete throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllStates.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAllStates.release(_stmt)
      }
      return@Callable null
    }
    val _fun: java.util.concurrent.Callable<Unit?> = java.util.concurrent.Callable<Unit?> {
      __db.beginTransaction()
      try {
        __insertionAdapterOfFederalState.insert(__tmpstateList)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
      return@Callable null
    }
    // concatArray starts the insert only after the delete completes, and an error in the delete
    // ends the chain before any insert; an empty list leaves the table empty.
    return Completable.concatArray(Completable.fromCallable(__fun), Completable.fromCallable(_fun))
  }

  public override fun getAllStates(searchText: String?): Flowable<List<FederalState>> {
    val _sql: String =
        "\nSELECT * \nFROM FederalState \nWHERE (\n  ? IS NULL \n  OR TRIM(?) = ''\n  OR name LIKE '%' || ? || '%'\n)\nORDER BY name\nCOLLATE NOCASE\n"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    // The same searchText fills all three placeholders: null or a blank string such as "  "
    // matches every row, while "ber" keeps only names containing ber, and LIKE ignores ASCII case.
    if (searchText == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, searchText)
    }
    _argIndex = 2
    if (searchText == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, searchText)
    }
    _argIndex = 3
    if (searchText == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, searchText)
    }
    // The Flowable runs call() again whenever the FederalState table changes; finalize returns the
    // pooled query once the Callable is no longer reachable.
    return RxRoom.createFlowable(__db, arrayOf("FederalState"), object :
        Callable<List<FederalState>> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<FederalState> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfTid: Int = getColumnIndexOrThrow(_cursor, "tid")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          // Sized to the row count; the rows already arrive sorted by name, ignoring case.
          val _result: MutableList<FederalState> = ArrayList<FederalState>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: FederalState
            val _tmpTid: String
            _tmpTid = _cursor.getString(_cursorIndexOfTid)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            _item = FederalState(_tmpTid,_tmpName)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  public override fun getFederalStateByTid(tid: String): Observable<FederalState> {
    val _sql: String = "SELECT * FROM FederalState WHERE tid == ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, tid)
    return RxRoom.createObservable(__db, arrayOf("FederalState"), object :
        Callable<FederalState?> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): FederalState? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfTid: Int = getColumnIndexOrThrow(_cursor, "tid")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _result: FederalState?
          if (_cursor.moveToFirst()) {
            val _tmpTid: String
            _tmpTid = _cursor.getString(_cursorIndexOfTid)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            _result = FederalState(_tmpTid,_tmpName)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    } as Callable<FederalState>)
  }
}
