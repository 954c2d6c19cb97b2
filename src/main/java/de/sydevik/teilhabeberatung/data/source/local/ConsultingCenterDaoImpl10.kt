/*
 * Turns the rows of a prepared Room query into a list of ConsultingCenter objects, running on
 * whichever thread invokes call. The owning DAO supplies the database and the type converter, and
 * the statement is run on each call through Room's query helper. Column positions are resolved by
 * name once per call. Each row is then read into scalar fields, an optional GeoCoordinates pair,
 * an Address that is always present and up to three optional Carrier blocks, and these are
 * assembled into one object. The cursor is closed on every exit, but the bound statement is
 * released only when this object is finalized, so one instance can be called repeatedly with the
 * same arguments.
 */
package de.sydevik.teilhabeberatung.data.source.local

import android.annotation.SuppressLint
import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import de.sydevik.teilhabeberatung.data.ConsultingCenter
import de.sydevik.teilhabeberatung.data.ConsultingCenter.Address
import de.sydevik.teilhabeberatung.data.ConsultingCenter.Carrier
import de.sydevik.teilhabeberatung.data.ConsultingCenter.GeoCoordinates
import java.util.concurrent.Callable

/**
 * Runs the query and maps every result row to a [ConsultingCenter].
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
@SuppressLint("RestrictedApi")
internal class ConsultingCenterDaoImpl10(
  private val impl: ConsultingCenterDao_Impl,
  private val statement: RoomSQLiteQuery
) : Callable<List<ConsultingCenter>> {
  /**
   * Returns an empty list when the query matches nothing. Any exception from the lookup or mapping
   * reaches the caller after the cursor has been closed.
   */
  public override fun call(): List<ConsultingCenter> {
    // The database comes from the owning DAO. No cancellation signal is passed, so once the query
    // starts it cannot be cancelled from here.
    val _cursor: Cursor = query(impl.__db, statement, false, null)
    // Everything that reads the cursor sits inside this try, so the finally block closes the
    // cursor whether mapping finishes or throws.
    try {
      // Positions are looked up once before the loop, not once per row. getColumnIndexOrThrow
      // throws IllegalArgumentException if a name is missing, so any SELECT bound into this
      // statement must project every column listed here, including the carrier-prefixed ones.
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
      val _cursorIndexOfDgsDescrption: Int = getColumnIndexOrThrow(_cursor,
          "dgsDescrption")
      val _cursorIndexOfLat: Int = getColumnIndexOrThrow(_cursor, "lat")
      val _cursorIndexOfLon: Int = getColumnIndexOrThrow(_cursor, "lon")
      val _cursorIndexOfLine1: Int = getColumnIndexOrThrow(_cursor, "line1")
      val _cursorIndexOfLine2: Int = getColumnIndexOrThrow(_cursor, "line2")
      val _cursorIndexOfPostalCode: Int = getColumnIndexOrThrow(_cursor, "postalCode")
      val _cursorIndexOfStateId: Int = getColumnIndexOrThrow(_cursor, "stateId")
      val _cursorIndexOfPlace: Int = getColumnIndexOrThrow(_cursor, "place")
      // The three carriers share field names, so their columns are told apart by the carrier_,
      // carrier2_ and carrier3_ prefixes. The _1, _2 and _3 suffixes on the local names keep them
      // apart from the top-level title, phoneNumber and mail.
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
      // Sized from the row count, so the list does not need to grow while rows are added.
      val _result: MutableList<ConsultingCenter> = ArrayList<ConsultingCenter>(_cursor.getCount())
      // The cursor starts before the first row and moveToNext returns false after the last one, so
      // an empty result skips the loop and yields an empty list.
      while (_cursor.moveToNext()) {
        val _item: ConsultingCenter
        val _tmpNid: Int
        // nid and lastUpdated are read straight into non-nullable locals with no isNull check,
        // unlike the text columns below.
        _tmpNid = _cursor.getInt(_cursorIndexOfNid)
        val _tmpLastUpdated: Long
        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated)
        // Every nullable text column follows the same pattern: isNull is checked first, so SQL
        // NULL becomes Kotlin null instead of going through getString.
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
        // taxonomyCategoryIds is stored as a single text column. The raw string, which may be
        // null, is handed to the DAO's converter, and the converter produces the List<Int>.
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfTaxonomyCategoryIds)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTaxonomyCategoryIds)
        }
        val _tmpTaxonomyCategoryIds: List<Int>?
        _tmpTaxonomyCategoryIds = impl.__consultingCenterConverter().intListFromDb(_tmp)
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
        // otherPhoneNumbers is read the same way: the raw text, possibly null, goes to
        // stringListFromDb, which produces the List<String>.
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfOtherPhoneNumbers)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOtherPhoneNumbers)
        }
        val _tmpOtherPhoneNumbers: List<String>?
        _tmpOtherPhoneNumbers = impl.__consultingCenterConverter().stringListFromDb(_tmp_1)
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
        // Booleans are stored as integers and any non-zero value counts as true. For example, 1
        // and -1 both give true and only 0 gives false.
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsVideoConsultingPossible)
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
        val _tmpDgsDescrption: String?
        if (_cursor.isNull(_cursorIndexOfDgsDescrption)) {
          _tmpDgsDescrption = null
        } else {
          _tmpDgsDescrption = _cursor.getString(_cursorIndexOfDgsDescrption)
        }
        // Coordinates become null only when both lat and lon are NULL. If at least one has a
        // value, both columns are read as doubles and wrapped in GeoCoordinates.
        val _tmpCoordinates: GeoCoordinates?
        if (_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon)) {
          _tmpCoordinates = null
        } else {
          val _tmpLat: Double
          _tmpLat = _cursor.getDouble(_cursorIndexOfLat)
          val _tmpLon: Double
          _tmpLon = _cursor.getDouble(_cursorIndexOfLon)
          _tmpCoordinates = GeoCoordinates(_tmpLat, _tmpLon)
        }
        // Unlike coordinates and carriers, an Address is always built. When all five of its
        // columns are NULL, the result is an Address whose fields are all null.
        val _tmpAddress: Address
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
        // stateId is the only nullable integer column here. The isNull check is what tells a
        // missing state apart from a stored 0, because getInt alone cannot make that distinction.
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
        _tmpAddress = Address(_tmpLine1,_tmpLine2,_tmpPostalCode,_tmpStateId,_tmpPlace)
        // A carrier becomes null only if all three of its columns are NULL. A single non-null
        // column still yields a Carrier; for example, a phone number with no title or mail gives a
        // Carrier whose title and mail are null.
        val _tmpCarrier: Carrier?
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
          _tmpCarrier = Carrier(_tmpTitle_1,_tmpPhoneNumber_1,_tmpMail_1)
        }
        // Same all-NULL rule as the first carrier, applied to the carrier2_ columns.
        val _tmpCarrier2: Carrier?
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
          _tmpCarrier2 = Carrier(_tmpTitle_2,_tmpPhoneNumber_2,_tmpMail_2)
        }
        // Same all-NULL rule again, applied to the carrier3_ columns.
        val _tmpCarrier3: Carrier?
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
          _tmpCarrier3 = Carrier(_tmpTitle_3,_tmpPhoneNumber_3,_tmpMail_3)
        }
        // The arguments are positional, so their order must match the ConsultingCenter constructor
        // rather than the reading order above. Coordinates come right after mail. Address, the
        // three carriers, the two boolean flags and the lorm and dgs texts follow the social-media
        // URLs. Swapping two String arguments would still compile but would put values in the
        // wrong fields.
        _item =
            ConsultingCenter(_tmpNid,_tmpLastUpdated,_tmpTitle,_tmpBody,_tmpTaxonomyCategoryIds,_tmpMail,_tmpCoordinates,_tmpSpecialExperience,_tmpOpeningTimes,_tmpPhoneNumber,_tmpOtherPhoneNumbers,_tmpWebsite,_tmpMainFocuses,_tmpInstagramUrl,_tmpFacebookUrl,_tmpTiktokUrl,_tmpXUrl,_tmpLinkedinUrl,_tmpXingUrl,_tmpWhatsappUrl,_tmpYoutubeUrl,_tmpAddress,_tmpCarrier,_tmpCarrier2,_tmpCarrier3,_tmpIsVideoConsultingPossible,_tmpIsLormConsultingPossible,_tmpLormDescription,_tmpDgsKey,_tmpDgsDescrption)
        _result.add(_item)
      }
      // The list is built as a MutableList but returned as List, so callers only see the read-only
      // interface.
      return _result
    } finally {
      // Closing in finally frees the cursor even if a column lookup, a converter or a constructor
      // throws partway through. The statement stays acquired so that call can run again.
      _cursor.close()
    }
  }

  /**
   * The statement is released here and not at the end of call, which keeps it usable across
   * repeated calls. It is returned only when the garbage collector finalizes this object, and the
   * timing of that is not guaranteed.
   */
  protected fun finalize() {
    statement.release()
  }
}
