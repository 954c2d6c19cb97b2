/*
 * Stores consulting centers in a Room-managed SQLite table and reads them back, either as blocking
 * calls or as RxJava sources. Every write goes through one insertion adapter that fills 41
 * columns. The nested address, carrier and coordinate objects are flattened into prefixed columns,
 * and lists are turned into strings by a ConsultingCenterConverter that is fetched lazily.
 * Blocking reads walk a cursor directly and release it in a finally block. The Rx reads bind a
 * pooled RoomSQLiteQuery and hand it to a Callable that RxJava runs only on subscription.
 */
package de.sydevik.teilhabeberatung.data.source.local

import android.database.Cursor

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import androidx.sqlite.db.SupportSQLiteStatement


import de.sydevik.teilhabeberatung.data.ConsultingCenter
import de.sydevik.teilhabeberatung.data.ConsultingCenterForUpdate

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import java.util.concurrent.Callable

/**
 * Implements ConsultingCenterDao on top of one AppDb_Impl. The insertion adapter is built once in
 * init and reused for every insert. The converter is fetched on first use, not at construction.
 */
class ConsultingCenterDao_Impl(
  __db: AppDb_Impl,
) : ConsultingCenterDao {
  /**
   * Used for compiling statements, running transactions, looking up the type converter, and
   * telling the Rx observable queries which table to watch for changes.
   */
  val __db: AppDb_Impl

  /**
   * Holds the compiled INSERT statement and its binding logic. It is built once, so every insert
   * shares the same SQL text and column order.
   */
  val __insertionAdapterOfConsultingCenter: EntityInsertionAdapter<ConsultingCenter>

  /**
   * Stays null until __consultingCenterConverter() first runs and caches the database's converter
   * here.
   */
  var __consultingCenterConverter: ConsultingCenterConverter? = null
  init {
    this.__db = __db
    // The adapter reads __consultingCenterConverter lazily inside bind, so building it here does
    // not need the converter to exist yet.
    this.__insertionAdapterOfConsultingCenter = object :
        EntityInsertionAdapter<ConsultingCenter>(__db) {
      // The column list and the 41 placeholders must stay in step with the bind indices below:
      // index n fills the nth column named here. OR REPLACE means a row that clashes on a unique
      // or primary key is replaced instead of making the insert fail.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ConsultingCenter` (`nid`,`lastUpdated`,`title`,`body`,`taxonomyCategoryIds`,`mail`,`specialExperience`,`openingTimes`,`phoneNumber`,`otherPhoneNumbers`,`website`,`mainFocuses`,`instagramUrl`,`facebookUrl`,`tiktokUrl`,`xUrl`,`linkedinUrl`,`xingUrl`,`whatsappUrl`,`youtubeUrl`,`line1`,`line2`,`postalCode`,`stateId`,`place`,`carrier_title`,`carrier_phoneNumber`,`carrier_mail`,`carrier2_title`,`carrier2_phoneNumber`,`carrier2_mail`,`carrier3_title`,`carrier3_phoneNumber`,`carrier3_mail`,`isVideoConsultingPossible`,`isLormConsultingPossible`,`lormDescription`,`dgsKey`,`dgsDescrption`,`lat`,`lon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills the statement in column order. For example, index 21 is line1, 26 is carrier_title
      // and 40 is lat. Moving or adding a column means renumbering every later index.
      protected override fun bind(statement: SupportSQLiteStatement, `value`: ConsultingCenter) {
        statement.bindLong(1, value.nid.toLong())
        statement.bindLong(2, value.lastUpdated)
        // Each nullable string needs its own branch because bindString takes a non-null String, so
        // a null has to be written with bindNull at the same index.
        if (value.title == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, value.title)
        }
        if (value.body == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, value.body)
        }
        // The id list is stored as one text column in the converter's format. getNidById reads it
        // back with intListFromDb, so the two converter methods must agree on that format.
        val tmp: String? = __consultingCenterConverter().intListToDb(value.taxonomyCategoryIds)
        if (tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, tmp)
        }
        if (value.mail == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, value.mail)
        }
        if (value.specialExperience == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, value.specialExperience)
        }
        if (value.openingTimes == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, value.openingTimes)
        }
        if (value.phoneNumber == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, value.phoneNumber)
        }
        // Other phone numbers are stored the same way, through stringListToDb, and are read back
        // with stringListFromDb.
        val _tmp: String? = __consultingCenterConverter().stringListToDb(value.otherPhoneNumbers)
        if (_tmp == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmp)
        }
        if (value.website == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, value.website)
        }
        if (value.mainFocuses == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, value.mainFocuses)
        }
        if (value.instagramUrl == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, value.instagramUrl)
        }
        if (value.facebookUrl == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, value.facebookUrl)
        }
        if (value.tiktokUrl == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, value.tiktokUrl)
        }
        if (value.xUrl == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, value.xUrl)
        }
        if (value.linkedinUrl == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, value.linkedinUrl)
        }
        if (value.xingUrl == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, value.xingUrl)
        }
        if (value.whatsappUrl == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, value.whatsappUrl)
        }
        if (value.youtubeUrl == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, value.youtubeUrl)
        }
        // A null address writes NULL into all five address columns. The read path always builds an
        // Address, so a null address comes back as an Address whose fields are all null.
        if (value.address == null) {
          statement.bindNull(21)
          statement.bindNull(22)
          statement.bindNull(23)
          statement.bindNull(24)
          statement.bindNull(25)
        } else {
          if (value.address.line1 == null) {
            statement.bindNull(21)
          } else {
            statement.bindString(21, value.address.line1)
          }
          if (value.address.line2 == null) {
            statement.bindNull(22)
          } else {
            statement.bindString(22, value.address.line2)
          }
          if (value.address.postalCode == null) {
            statement.bindNull(23)
          } else {
            statement.bindString(23, value.address.postalCode)
          }
          if (value.address.stateId == null) {
            statement.bindNull(24)
          } else {
            // stateId is stored as an integer column and is read back with getInt.
            statement.bindLong(24, value.address.stateId.toLong())
          }
          if (value.address.place == null) {
            statement.bindNull(25)
          } else {
            statement.bindString(25, value.address.place)
          }
        }
        // A carrier with no object writes three NULLs. The reader turns a row with all three
        // columns NULL back into a null carrier, so Carrier(null, null, null) also reads back as
        // null.
        if (value.carrier == null) {
          statement.bindNull(26)
          statement.bindNull(27)
          statement.bindNull(28)
        } else {
          if (value.carrier.title == null) {
            statement.bindNull(26)
          } else {
            statement.bindString(26, value.carrier.title)
          }
          if (value.carrier.phoneNumber == null) {
            statement.bindNull(27)
          } else {
            statement.bindString(27, value.carrier.phoneNumber)
          }
          if (value.carrier.mail == null) {
            statement.bindNull(28)
          } else {
            statement.bindString(28, value.carrier.mail)
          }
        }
        // The second carrier uses the same scheme in columns 29 to 31.
        if (value.carrier2 == null) {
          statement.bindNull(29)
          statement.bindNull(30)
          statement.bindNull(31)
        } else {
          if (value.carrier2.title == null) {
            statement.bindNull(29)
          } else {
            statement.bindString(29, value.carrier2.title)
          }
          if (value.carrier2.phoneNumber == null) {
            statement.bindNull(30)
          } else {
            statement.bindString(30, value.carrier2.phoneNumber)
          }
          if (value.carrier2.mail == null) {
            statement.bindNull(31)
          } else {
            statement.bindString(31, value.carrier2.mail)
          }
        }
        // The third carrier uses the same scheme in columns 32 to 34.
        if (value.carrier3 == null) {
          statement.bindNull(32)
          statement.bindNull(33)
          statement.bindNull(34)
        } else {
          if (value.carrier3.title == null) {
            statement.bindNull(32)
          } else {
            statement.bindString(32, value.carrier3.title)
          }
          if (value.carrier3.phoneNumber == null) {
            statement.bindNull(33)
          } else {
            statement.bindString(33, value.carrier3.phoneNumber)
          }
          if (value.carrier3.mail == null) {
            statement.bindNull(34)
          } else {
            statement.bindString(34, value.carrier3.mail)
          }
        }
        // Booleans are stored as 1 for true and 0 for false. The read side treats any nonzero
        // value as true.
        val _tmp_1: Int = if (value.isVideoConsultingPossible) 1 else 0
        statement.bindLong(35, _tmp_1.toLong())
        val _tmp_2: Int = if (value.isLormConsultingPossible) 1 else 0
        statement.bindLong(36, _tmp_2.toLong())
        if (value.lormDescription == null) {
          statement.bindNull(37)
        } else {
          statement.bindString(37, value.lormDescription)
        }
        if (value.dgsKey == null) {
          statement.bindNull(38)
        } else {
          statement.bindString(38, value.dgsKey)
        }
        if (value.dgsDescription == null) {
          statement.bindNull(39)
        } else {
          statement.bindString(39, value.dgsDescription)
        }
        // Latitude and longitude are written together. A null coordinate object stores NULL in
        // both, which the reader maps back to null.
        if (value.geoCoordinates == null) {
          statement.bindNull(40)
          statement.bindNull(41)
        } else {
          statement.bindDouble(40, value.geoCoordinates.latitude)
          statement.bindDouble(41, value.geoCoordinates.longitude)
        }
      }
    }
  }

  @Synchronized
  fun __consultingCenterConverter(): ConsultingCenterConverter {
    if (__consultingCenterConverter == null) {
      __consultingCenterConverter =
          __db.getTypeConverter<ConsultingCenterConverter>(ConsultingCenterConverter::class.java)
    }
    return __consultingCenterConverter!!
  }

  /**
   * Deferred write: Completable.fromCallable does not run the callable until subscription, so
   * nothing is inserted before something subscribes, and each new subscription inserts again.
   */
  override fun insertConsultingCenter(center: ConsultingCenter): Completable {
    val _supplier: Callable<Unit?> = ConsultingCenterDao_Impl6(this, center)
    return Completable.fromCallable(_supplier)
  }

  /**
   * Deletes every row whose nid is not in the given list and returns the number of rows deleted.
   * It runs blocking on the calling thread. For example, ["3", "7"] builds "DELETE FROM
   * ConsultingCenter WHERE nid NOT IN (?,?)" with "3" at index 1 and "7" at index 2.
   */
  override fun deleteCentersNotContained(mutables: List<String>): Int {
    __db.assertNotSuspendingTransaction()
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM ConsultingCenter WHERE nid NOT IN (")
    val _inputSize: Int = mutables.size
    // Writes one comma-separated ? for each element, so the statement size grows with the list and
    // is bounded by SQLite's limit on bound parameters. An empty list produces "NOT IN ()", which
    // SQLite accepts and which matches every row.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
    var _argIndex: Int = 1
    for (_item: String in mutables) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    // The delete runs inside a transaction. endTransaction sits in finally and commits only if
    // setTransactionSuccessful was reached, so a failing delete is rolled back.
    __db.beginTransaction()
    try {
      val _result: Int = _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns every row. createSingle runs the query once for each subscription and, unlike the
   * Observable queries below, does not re-run it when the table changes. The statement has no
   * arguments, so it is acquired with 0.
   */
  override fun getConsultingCenters(): Single<List<ConsultingCenter>> {
    val _sql: String = "SELECT * FROM consultingCenter"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _supplier: Callable<List<ConsultingCenter>> = ConsultingCenterDaoImpl10(this, _statement)
    return RxRoom.createSingle(_supplier)
  }

  /**
   * Blocking read that keeps only nid and lastUpdated from each row, even though SELECT * fetches
   * every column. An empty table gives an empty list.
   */
  override fun getCentersForUpdate(): List<ConsultingCenterForUpdate> {
    val _sql: String = "SELECT * FROM consultingCenter"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      val _cursorIndexOfNid: Int = getColumnIndexOrThrow(_cursor, "nid")
      val _cursorIndexOfLastUpdated: Int = getColumnIndexOrThrow(_cursor, "lastUpdated")
      // The list is presized to the cursor's row count, so adding rows never reallocates it.
      val _result: ArrayList<ConsultingCenterForUpdate> = ArrayList<ConsultingCenterForUpdate>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: ConsultingCenterForUpdate
        val _tmpNid: Int
        _tmpNid = _cursor.getInt(_cursorIndexOfNid)
        val _tmpLastUpdated: Long
        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated)
        _item = ConsultingCenterForUpdate(nid = _tmpNid,
            lastUpdated = _tmpLastUpdated)
        _result.add(_item)
      }
      return _result
    } finally {
      // The cursor is closed before the pooled statement is released, and both happen even if
      // reading a row throws.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Blocking lookup of one center by nid. It returns the fully mapped row, or null when no row
   * matches.
   */
  override fun getNidById(id: Int): ConsultingCenter? {
    val _sql: String = "SELECT * FROM consultingCenter WHERE nid =?;"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      // All column indexes are resolved once, before the row is read. getColumnIndexOrThrow throws
      // IllegalArgumentException if the table lacks any of these columns.
      val _cursorIndexOfNid: Int = getColumnIndexOrThrow(_cursor, "nid")
      val _cursorIndexOfLastUpdated: Int = getColumnIndexOrThrow(_cursor, "lastUpdated")
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
      val _cursorIndexOfBody: Int = getColumnIndexOrThrow(_cursor, "body")
      val _cursorIndexOfTaxonomyCategoryIds: Int = getColumnIndexOrThrow(_cursor,
          "taxonomyCategoryIds")
      val _cursorIndexOfMail: Int = getColumnIndexOrThrow(_cursor, "mail")
      val _cursorIndexOfSpecialExperience: Int = getColumnIndexOrThrow(_cursor,
          "specialExperience")
      val _cursorIndexOfOpeningTimes: Int = getColumnIndexOrThrow(_cursor, "openingTimes")
      val _cursorIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "phoneNumber")
      val _cursorIndexOfOtherPhoneNumbers: Int = getColumnIndexOrThrow(_cursor,
          "otherPhoneNumbers")
      val _cursorIndexOfWebsite: Int = getColumnIndexOrThrow(_cursor, "website")
      val _cursorIndexOfMainFocuses: Int = getColumnIndexOrThrow(_cursor, "mainFocuses")
      val _cursorIndexOfInstagramUrl: Int = getColumnIndexOrThrow(_cursor, "instagramUrl")
      val _cursorIndexOfFacebookUrl: Int = getColumnIndexOrThrow(_cursor, "facebookUrl")
      val _cursorIndexOfTiktokUrl: Int = getColumnIndexOrThrow(_cursor, "tiktokUrl")
      val _cursorIndexOfXUrl: Int = getColumnIndexOrThrow(_cursor, "xUrl")
      val _cursorIndexOfLinkedinUrl: Int = getColumnIndexOrThrow(_cursor, "linkedinUrl")
      val _cursorIndexOfXingUrl: Int = getColumnIndexOrThrow(_cursor, "xingUrl")
      val _cursorIndexOfWhatsappUrl: Int = getColumnIndexOrThrow(_cursor, "whatsappUrl")
      val _cursorIndexOfYoutubeUrl: Int = getColumnIndexOrThrow(_cursor, "youtubeUrl")
      val _cursorIndexOfIsVideoConsultingPossible: Int = getColumnIndexOrThrow(_cursor,
          "isVideoConsultingPossible")
      val _cursorIndexOfIsLormConsultingPossible: Int = getColumnIndexOrThrow(_cursor,
          "isLormConsultingPossible")
      val _cursorIndexOfLormDescription: Int = getColumnIndexOrThrow(_cursor,
          "lormDescription")
      val _cursorIndexOfDgsKey: Int = getColumnIndexOrThrow(_cursor, "dgsKey")
      val _cursorIndexOfDgsDescrption: Int = getColumnIndexOrThrow(_cursor, "dgsDescrption")
      val _cursorIndexOfLat: Int = getColumnIndexOrThrow(_cursor, "lat")
      val _cursorIndexOfLon: Int = getColumnIndexOrThrow(_cursor, "lon")
      val _cursorIndexOfLine1: Int = getColumnIndexOrThrow(_cursor, "line1")
      val _cursorIndexOfLine2: Int = getColumnIndexOrThrow(_cursor, "line2")
      val _cursorIndexOfPostalCode: Int = getColumnIndexOrThrow(_cursor, "postalCode")
      val _cursorIndexOfStateId: Int = getColumnIndexOrThrow(_cursor, "stateId")
      val _cursorIndexOfPlace: Int = getColumnIndexOrThrow(_cursor, "place")
      val _cursorIndexOfTitle_1: Int = getColumnIndexOrThrow(_cursor, "carrier_title")
      val _cursorIndexOfPhoneNumber_1: Int = getColumnIndexOrThrow(_cursor,
          "carrier_phoneNumber")
      val _cursorIndexOfMail_1: Int = getColumnIndexOrThrow(_cursor, "carrier_mail")
      val _cursorIndexOfTitle_2: Int = getColumnIndexOrThrow(_cursor, "carrier2_title")
      val _cursorIndexOfPhoneNumber_2: Int = getColumnIndexOrThrow(_cursor,
          "carrier2_phoneNumber")
      val _cursorIndexOfMail_2: Int = getColumnIndexOrThrow(_cursor, "carrier2_mail")
      val _cursorIndexOfTitle_3: Int = getColumnIndexOrThrow(_cursor, "carrier3_title")
      val _cursorIndexOfPhoneNumber_3: Int = getColumnIndexOrThrow(_cursor,
          "carrier3_phoneNumber")
      val _cursorIndexOfMail_3: Int = getColumnIndexOrThrow(_cursor, "carrier3_mail")
      val _result: ConsultingCenter?
      if (_cursor.moveToFirst()) {
        val _tmpNid: Int
        // nid and lastUpdated are read with no null check, so a NULL in either column would come
        // back as the cursor's numeric default.
        _tmpNid = _cursor.getInt(_cursorIndexOfNid)
        val _tmpLastUpdated: Long
        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated)
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        val _tmpBody: String?
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody)
        }
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfTaxonomyCategoryIds)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTaxonomyCategoryIds)
        }
        val _tmpTaxonomyCategoryIds: List<Int>
        // The converter receives the raw column string, which may be null, and its result is
        // passed on as a non-null List.
        _tmpTaxonomyCategoryIds = __consultingCenterConverter().intListFromDb(_tmp)
        val _tmpMail: String?
        if (_cursor.isNull(_cursorIndexOfMail)) {
          _tmpMail = null
        } else {
          _tmpMail = _cursor.getString(_cursorIndexOfMail)
        }
        val _tmpSpecialExperience: String?
        if (_cursor.isNull(_cursorIndexOfSpecialExperience)) {
          _tmpSpecialExperience = null
        } else {
          _tmpSpecialExperience = _cursor.getString(_cursorIndexOfSpecialExperience)
        }
        val _tmpOpeningTimes: String?
        if (_cursor.isNull(_cursorIndexOfOpeningTimes)) {
          _tmpOpeningTimes = null
        } else {
          _tmpOpeningTimes = _cursor.getString(_cursorIndexOfOpeningTimes)
        }
        val _tmpPhoneNumber: String?
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber)
        }
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfOtherPhoneNumbers)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOtherPhoneNumbers)
        }
        val _tmpOtherPhoneNumbers: List<String>
        // A NULL column is passed to the converter as null, and its result is used as a non-null
        // list, in the same way as the taxonomy ids above.
        _tmpOtherPhoneNumbers = __consultingCenterConverter().stringListFromDb(_tmp_1)
        val _tmpWebsite: String?
        if (_cursor.isNull(_cursorIndexOfWebsite)) {
          _tmpWebsite = null
        } else {
          _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite)
        }
        val _tmpMainFocuses: String?
        if (_cursor.isNull(_cursorIndexOfMainFocuses)) {
          _tmpMainFocuses = null
        } else {
          _tmpMainFocuses = _cursor.getString(_cursorIndexOfMainFocuses)
        }
        val _tmpInstagramUrl: String?
        if (_cursor.isNull(_cursorIndexOfInstagramUrl)) {
          _tmpInstagramUrl = null
        } else {
          _tmpInstagramUrl = _cursor.getString(_cursorIndexOfInstagramUrl)
        }
        val _tmpFacebookUrl: String?
        if (_cursor.isNull(_cursorIndexOfFacebookUrl)) {
          _tmpFacebookUrl = null
        } else {
          _tmpFacebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl)
        }
        val _tmpTiktokUrl: String?
        if (_cursor.isNull(_cursorIndexOfTiktokUrl)) {
          _tmpTiktokUrl = null
        } else {
          _tmpTiktokUrl = _cursor.getString(_cursorIndexOfTiktokUrl)
        }
        val _tmpXUrl: String?
        if (_cursor.isNull(_cursorIndexOfXUrl)) {
          _tmpXUrl = null
        } else {
          _tmpXUrl = _cursor.getString(_cursorIndexOfXUrl)
        }
        val _tmpLinkedinUrl: String?
        if (_cursor.isNull(_cursorIndexOfLinkedinUrl)) {
          _tmpLinkedinUrl = null
        } else {
          _tmpLinkedinUrl = _cursor.getString(_cursorIndexOfLinkedinUrl)
        }
        val _tmpXingUrl: String?
        if (_cursor.isNull(_cursorIndexOfXingUrl)) {
          _tmpXingUrl = null
        } else {
          _tmpXingUrl = _cursor.getString(_cursorIndexOfXingUrl)
        }
        val _tmpWhatsappUrl: String?
        if (_cursor.isNull(_cursorIndexOfWhatsappUrl)) {
          _tmpWhatsappUrl = null
        } else {
          _tmpWhatsappUrl = _cursor.getString(_cursorIndexOfWhatsappUrl)
        }
        val _tmpYoutubeUrl: String?
        if (_cursor.isNull(_cursorIndexOfYoutubeUrl)) {
          _tmpYoutubeUrl = null
        } else {
          _tmpYoutubeUrl = _cursor.getString(_cursorIndexOfYoutubeUrl)
        }
        val _tmpIsVideoConsultingPossible: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsVideoConsultingPossible)
        // Any nonzero integer reads as true, so a stored 2 would also mean true.
        _tmpIsVideoConsultingPossible = _tmp_2 != 0
        val _tmpIsLormConsultingPossible: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLormConsultingPossible)
        _tmpIsLormConsultingPossible = _tmp_3 != 0
        val _tmpLormDescription: String?
        if (_cursor.isNull(_cursorIndexOfLormDescription)) {
          _tmpLormDescription = null
        } else {
          _tmpLormDescription = _cursor.getString(_cursorIndexOfLormDescription)
        }
        val _tmpDgsKey: String?
        if (_cursor.isNull(_cursorIndexOfDgsKey)) {
          _tmpDgsKey = null
        } else {
          _tmpDgsKey = _cursor.getString(_cursorIndexOfDgsKey)
        }
        val _tmpDgsDescription: String?
        if (_cursor.isNull(_cursorIndexOfDgsDescrption)) {
          _tmpDgsDescription = null
        } else {
          _tmpDgsDescription = _cursor.getString(_cursorIndexOfDgsDescrption)
        }
        val _tmpGeoCoordinates: ConsultingCenter.GeoCoordinates?
        if (_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon)) {
          _tmpGeoCoordinates = null
        } else {
          val _tmpLat: Double
          _tmpLat = _cursor.getDouble(_cursorIndexOfLat)
          val _tmpLon: Double
          _tmpLon = _cursor.getDouble(_cursorIndexOfLon)
          _tmpGeoCoordinates = ConsultingCenter.GeoCoordinates(latitude = _tmpLat,
              longitude = _tmpLon)
        }
        // Address is always built, even when all five columns are NULL. It is never null on this
        // read path.
        val _tmpAddress: ConsultingCenter.Address
        val _tmpLine1: String?
        if (_cursor.isNull(_cursorIndexOfLine1)) {
          _tmpLine1 = null
        } else {
          _tmpLine1 = _cursor.getString(_cursorIndexOfLine1)
        }
        val _tmpLine2: String?
        if (_cursor.isNull(_cursorIndexOfLine2)) {
          _tmpLine2 = null
        } else {
          _tmpLine2 = _cursor.getString(_cursorIndexOfLine2)
        }
        val _tmpPostalCode: String?
        if (_cursor.isNull(_cursorIndexOfPostalCode)) {
          _tmpPostalCode = null
        } else {
          _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode)
        }
        val _tmpStateId: Int?
        if (_cursor.isNull(_cursorIndexOfStateId)) {
          _tmpStateId = null
        } else {
          _tmpStateId = _cursor.getInt(_cursorIndexOfStateId)
        }
        val _tmpPlace: String?
        if (_cursor.isNull(_cursorIndexOfPlace)) {
          _tmpPlace = null
        } else {
          _tmpPlace = _cursor.getString(_cursorIndexOfPlace)
        }
        _tmpAddress = ConsultingCenter.Address(line1 = _tmpLine1, line2 = _tmpLine2,
            postalCode = _tmpPostalCode, stateId = _tmpStateId, place = _tmpPlace)
        val _tmpCarrier: ConsultingCenter.Carrier?
        if (_cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfPhoneNumber_1) &&
            _cursor.isNull(_cursorIndexOfMail_1)) {
          _tmpCarrier = null
        } else {
          val _tmpTitle_1: String?
          if (_cursor.isNull(_cursorIndexOfTitle_1)) {
            _tmpTitle_1 = null
          } else {
            _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1)
          }
          val _tmpPhoneNumber_1: String?
          if (_cursor.isNull(_cursorIndexOfPhoneNumber_1)) {
            _tmpPhoneNumber_1 = null
          } else {
            _tmpPhoneNumber_1 = _cursor.getString(_cursorIndexOfPhoneNumber_1)
          }
          val _tmpMail_1: String?
          if (_cursor.isNull(_cursorIndexOfMail_1)) {
            _tmpMail_1 = null
          } else {
            _tmpMail_1 = _cursor.getString(_cursorIndexOfMail_1)
          }
          _tmpCarrier = ConsultingCenter.Carrier(title = _tmpTitle_1, phoneNumber =
              _tmpPhoneNumber_1, mail = _tmpMail_1)
        }
        val _tmpCarrier2: ConsultingCenter.Carrier?
        if (_cursor.isNull(_cursorIndexOfTitle_2) && _cursor.isNull(_cursorIndexOfPhoneNumber_2) &&
            _cursor.isNull(_cursorIndexOfMail_2)) {
          _tmpCarrier2 = null
        } else {
          val _tmpTitle_2: String?
          if (_cursor.isNull(_cursorIndexOfTitle_2)) {
            _tmpTitle_2 = null
          } else {
            _tmpTitle_2 = _cursor.getString(_cursorIndexOfTitle_2)
          }
          val _tmpPhoneNumber_2: String?
          if (_cursor.isNull(_cursorIndexOfPhoneNumber_2)) {
            _tmpPhoneNumber_2 = null
          } else {
            _tmpPhoneNumber_2 = _cursor.getString(_cursorIndexOfPhoneNumber_2)
          }
          val _tmpMail_2: String?
          if (_cursor.isNull(_cursorIndexOfMail_2)) {
            _tmpMail_2 = null
          } else {
            _tmpMail_2 = _cursor.getString(_cursorIndexOfMail_2)
          }
          _tmpCarrier2 = ConsultingCenter.Carrier(title = _tmpTitle_2, phoneNumber =
              _tmpPhoneNumber_2, mail = _tmpMail_2)
        }
        val _tmpCarrier3: ConsultingCenter.Carrier?
        if (_cursor.isNull(_cursorIndexOfTitle_3) && _cursor.isNull(_cursorIndexOfPhoneNumber_3) &&
            _cursor.isNull(_cursorIndexOfMail_3)) {
          _tmpCarrier3 = null
        } else {
          val _tmpTitle_3: String?
          if (_cursor.isNull(_cursorIndexOfTitle_3)) {
            _tmpTitle_3 = null
          } else {
            _tmpTitle_3 = _cursor.getString(_cursorIndexOfTitle_3)
          }
          val _tmpPhoneNumber_3: String?
          if (_cursor.isNull(_cursorIndexOfPhoneNumber_3)) {
            _tmpPhoneNumber_3 = null
          } else {
            _tmpPhoneNumber_3 = _cursor.getString(_cursorIndexOfPhoneNumber_3)
          }
          val _tmpMail_3: String?
          if (_cursor.isNull(_cursorIndexOfMail_3)) {
            _tmpMail_3 = null
          } else {
            _tmpMail_3 = _cursor.getString(_cursorIndexOfMail_3)
          }
          _tmpCarrier3 = ConsultingCenter.Carrier(title = _tmpTitle_3, phoneNumber =
              _tmpPhoneNumber_3, mail = _tmpMail_3)
        }
        // The column called dgsDescrption feeds the dgsDescription property here, so a renamed
        // column must be changed in this read, in the INSERT column list and in the index lookup
        // above.
        _result = ConsultingCenter(nid = _tmpNid, lastUpdated = _tmpLastUpdated, title = _tmpTitle,
            body = _tmpBody, taxonomyCategoryIds = _tmpTaxonomyCategoryIds, mail = _tmpMail,
            geoCoordinates = _tmpGeoCoordinates, specialExperience = _tmpSpecialExperience,
            openingTimes = _tmpOpeningTimes, phoneNumber = _tmpPhoneNumber, otherPhoneNumbers =
            _tmpOtherPhoneNumbers, website = _tmpWebsite, mainFocuses = _tmpMainFocuses,
            instagramUrl = _tmpInstagramUrl, facebookUrl = _tmpFacebookUrl, tiktokUrl =
            _tmpTiktokUrl, xUrl = _tmpXUrl, linkedinUrl = _tmpLinkedinUrl, xingUrl = _tmpXingUrl,
            whatsappUrl = _tmpWhatsappUrl, youtubeUrl = _tmpYoutubeUrl, address = _tmpAddress,
            carrier = _tmpCarrier, carrier2 = _tmpCarrier2, carrier3 = _tmpCarrier3,
            isVideoConsultingPossible = _tmpIsVideoConsultingPossible, isLormConsultingPossible =
            _tmpIsLormConsultingPossible, lormDescription = _tmpLormDescription, dgsKey = _tmpDgsKey,
            dgsDescription = _tmpDgsDescription)
      } else {
        _result = null
      }
      return _result
    } finally {
      // The cursor is closed and the statement returned to the pool in every case, including when
      // mapping a column throws.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * The id is bound when this method is called, not when it is subscribed. Maybe.fromCallable
   * completes empty instead of emitting when the callable returns null.
   */
  override fun getNidByIdSingle(id: Int): Maybe<ConsultingCenter> {
    val _sql: String = "SELECT * FROM consultingCenter WHERE nid =?;"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    val _supplier: Callable<ConsultingCenter?> = ConsultingCenterDao_Impl12(this, _statement)
    return Maybe.fromCallable(_supplier)
  }

  /**
   * createObservable runs the query on subscription and again each time Room reports a change to
   * the consultingCenter table, so subscribers see updates after inserts and deletes.
   */
  override fun getNidByIdObservable(id: Int): Observable<ConsultingCenter> {
    val _sql: String = "SELECT * FROM consultingCenter WHERE nid =?;"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    val _supplier: Callable<ConsultingCenter?> = ConsultingCenterQuery(this, _statement)
    return RxRoom.createObservable(__db, arrayOf<String>("consultingCenter"), _supplier as Callable<ConsultingCenter>)
  }

  /**
   * Lists only centers that have a non-null mail. The zipcode argument is compared with stateId,
   * not postalCode. A null zipcode disables that filter, and a null or blank search disables the
   * title filter. Results are ordered by trimmed title, ignoring case. For example, zipcode = 5
   * and search = "  " returns every center with a mail and stateId 5.
   */
  override fun getConsultingCentersForConsulting(zipcode: Int?, search: String?):
      Observable<List<ConsultingCenter>> {
    val _sql: String =
        "\nSELECT *\nFROM consultingCenter\nWHERE mail IS NOT NULL\n AND (? IS NULL OR stateId = ?)\n AND (\n  ? IS NULL \n  OR TRIM(?) = ''\n  OR title LIKE '%' || ? || '%'\n )\nORDER BY TRIM(title) COLLATE NOCASE\n"
    // The SQL has five positional placeholders, each used once, so zipcode fills slots 1 and 2 and
    // search fills slots 3 to 5. The same null check decides each binding.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 5)
    var _argIndex: Int = 1
    if (zipcode == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, zipcode.toLong())
    }
    _argIndex = 2
    if (zipcode == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, zipcode.toLong())
    }
    _argIndex = 3
    // A non-blank search matches titles that contain it anywhere, and SQLite's LIKE ignores case
    // for ASCII letters.
    if (search == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, search)
    }
    _argIndex = 4
    if (search == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, search)
    }
    _argIndex = 5
    if (search == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, search)
    }
    val _supplier: Callable<List<ConsultingCenter>> = ConsultingCenterDaoImpl10(this,
        _statement)
    // Like getNidByIdObservable, this re-runs whenever the consultingCenter table changes.
    return RxRoom.createObservable(__db, arrayOf<String>("consultingCenter"), _supplier)
  }

  /**
   * Free-text search over twelve text columns, with a separate rule for video consulting. In SQL,
   * AND binds tighter than OR, so the last clause means "the raw search contains video and
   * isVideoConsultingPossible = 1". For example, search " Video " is trimmed to "Video" for the
   * twelve column checks, and it also matches every center with video consulting because the
   * untrimmed text still contains "video".
   */
  override fun getConsultingCentersBySearch(search: String): Observable<List<ConsultingCenter>> {
    val _sql: String =
        "SELECT * FROM ConsultingCenter \nWHERE title LIKE '%' || TRIM(?) || '%'\n OR place LIKE '%' || TRIM(?) || '%'\n OR postalCode LIKE '%' || TRIM(?) || '%'\n OR phoneNumber LIKE '%' || TRIM(?) || '%'\n OR mail LIKE '%' || TRIM(?) || '%'\n OR mainFocuses LIKE '%' || TRIM(?) || '%'\n OR specialExperience LIKE '%' || TRIM(?) || '%'\n OR carrier_title LIKE '%' || TRIM(?) || '%'\n OR carrier_phoneNumber LIKE '%' || TRIM(?) || '%'\n OR carrier_mail LIKE '%' || TRIM(?) || '%'\n OR carrier2_title LIKE '%' || TRIM(?) || '%'\n OR carrier3_title LIKE '%' || TRIM(?) || '%'\n OR ? LIKE '%video%' AND isVideoConsultingPossible = 1\n  COLLATE NOCASE \n  ORDER BY title"
    // Thirteen placeholders are filled with the same string. The first twelve pass through TRIM in
    // SQL, and the thirteenth is compared untrimmed. An empty search turns each pattern into '%%',
    // which matches any non-null value in those columns.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 13)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, search)
    _argIndex = 2
    _statement.bindString(_argIndex, search)
    _argIndex = 3
    _statement.bindString(_argIndex, search)
    _argIndex = 4
    _statement.bindString(_argIndex, search)
    _argIndex = 5
    _statement.bindString(_argIndex, search)
    _argIndex = 6
    _statement.bindString(_argIndex, search)
    _argIndex = 7
    _statement.bindString(_argIndex, search)
    _argIndex = 8
    _statement.bindString(_argIndex, search)
    _argIndex = 9
    _statement.bindString(_argIndex, search)
    _argIndex = 10
    _statement.bindString(_argIndex, search)
    _argIndex = 11
    _statement.bindString(_argIndex, search)
    _argIndex = 12
    _statement.bindString(_argIndex, search)
    _argIndex = 13
    _statement.bindString(_argIndex, search)
    // This uses the same Callable class as getConsultingCenters, so both list queries share one
    // row mapping.
    val _supplier: Callable<List<ConsultingCenter>> =
        ConsultingCenterDaoImpl10(this, _statement)
    // The table name here is spelled ConsultingCenter, unlike the other observable queries. SQLite
    // treats table names without regard to case.
    return RxRoom.createObservable(__db, arrayOf<String>("ConsultingCenter"), _supplier)
  }
}
