/*
 * Runs a prepared query against the DAO's database and turns the first row of the result into a
 * ConsultingCenter, or returns null when the result is empty. Column positions are resolved by
 * name before any row is read. Plain columns are read directly, and the two list columns go
 * through the DAO's converter. The embedded coordinates, address and three carrier groups are
 * rebuilt from flattened columns. Each call opens and closes its own cursor, while the bound
 * statement lives as long as this object and is released only in finalize, so call may run the
 * same query more than once.
 */
package de.sydevik.teilhabeberatung.data.source.local

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import de.sydevik.teilhabeberatung.data.ConsultingCenter
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * Borrows the DAO for its database handle and type converter, and owns the bound statement to
 * execute.
 */
@Suppress("UNCHECKED_CAST")
internal class ConsultingCenterDao_Impl12(
  private val impl: ConsultingCenterDao_Impl,
  _statement: RoomSQLiteQuery,
) : Callable<ConsultingCenter?> {
  /**
   * Kept across calls rather than released after each query, so the bound arguments stay in place
   * for every later call until finalize.
   */
  private val _statement: RoomSQLiteQuery

  init {
    this._statement = _statement
  }

  /**
   * Hands the statement back through release when the object is reclaimed; nothing else in this
   * class releases it.
   */
  protected fun finalize() {
    _statement.release()
  }

  override fun call(): ConsultingCenter? {
    // The cursor is opened outside the try, so if the query itself throws, there is no cursor yet
    // and finally has nothing to close.
    val _cursor: Cursor = query(impl.__db, _statement, false)
    return try {
      // Every index is looked up before moveToFirst. getColumnIndexOrThrow fails as soon as any of
      // the 41 named columns is absent from the result, so the query must select all of them, not
      // just the ones a caller cares about.
      val _cursorIndexOfNid = getColumnIndexOrThrow(_cursor, "nid")
      val _cursorIndexOfLastUpdated = getColumnIndexOrThrow(_cursor, "lastUpdated")
      val _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
      val _cursorIndexOfBody = getColumnIndexOrThrow(_cursor, "body")
      val _cursorIndexOfTaxonomyCategoryIds =
        getColumnIndexOrThrow(_cursor, "taxonomyCategoryIds")
      val _cursorIndexOfMail = getColumnIndexOrThrow(_cursor, "mail")
      val _cursorIndexOfSpecialExperience =
        getColumnIndexOrThrow(_cursor, "specialExperience")
      val _cursorIndexOfOpeningTimes = getColumnIndexOrThrow(_cursor, "openingTimes")
      val _cursorIndexOfPhoneNumber = getColumnIndexOrThrow(_cursor, "phoneNumber")
      val _cursorIndexOfOtherPhoneNumbers =
        getColumnIndexOrThrow(_cursor, "otherPhoneNumbers")
      val _cursorIndexOfWebsite = getColumnIndexOrThrow(_cursor, "website")
      val _cursorIndexOfMainFocuses = getColumnIndexOrThrow(_cursor, "mainFocuses")
      val _cursorIndexOfInstagramUrl = getColumnIndexOrThrow(_cursor, "instagramUrl")
      val _cursorIndexOfFacebookUrl = getColumnIndexOrThrow(_cursor, "facebookUrl")
      val _cursorIndexOfTiktokUrl = getColumnIndexOrThrow(_cursor, "tiktokUrl")
      val _cursorIndexOfXUrl = getColumnIndexOrThrow(_cursor, "xUrl")
      val _cursorIndexOfLinkedinUrl = getColumnIndexOrThrow(_cursor, "linkedinUrl")
      val _cursorIndexOfXingUrl = getColumnIndexOrThrow(_cursor, "xingUrl")
      val _cursorIndexOfWhatsappUrl = getColumnIndexOrThrow(_cursor, "whatsappUrl")
      val _cursorIndexOfYoutubeUrl = getColumnIndexOrThrow(_cursor, "youtubeUrl")
      val _cursorIndexOfIsVideoConsultingPossible =
        getColumnIndexOrThrow(_cursor, "isVideoConsultingPossible")
      val _cursorIndexOfIsLormConsultingPossible =
        getColumnIndexOrThrow(_cursor, "isLormConsultingPossible")
      val _cursorIndexOfLormDescription =
        getColumnIndexOrThrow(_cursor, "lormDescription")
      val _cursorIndexOfDgsKey = getColumnIndexOrThrow(_cursor, "dgsKey")
      // The column name must match the stored spelling exactly, because the lookup is by name and
      // a mismatch throws.
      val _cursorIndexOfDgsDescrption = getColumnIndexOrThrow(_cursor, "dgsDescrption")
      val _cursorIndexOfLat = getColumnIndexOrThrow(_cursor, "lat")
      val _cursorIndexOfLon = getColumnIndexOrThrow(_cursor, "lon")
      val _cursorIndexOfLine1 = getColumnIndexOrThrow(_cursor, "line1")
      val _cursorIndexOfLine2 = getColumnIndexOrThrow(_cursor, "line2")
      val _cursorIndexOfPostalCode = getColumnIndexOrThrow(_cursor, "postalCode")
      val _cursorIndexOfStateId = getColumnIndexOrThrow(_cursor, "stateId")
      val _cursorIndexOfPlace = getColumnIndexOrThrow(_cursor, "place")
      // The three carrier groups share the field names title, phoneNumber and mail, so their
      // columns carry the prefixes carrier_, carrier2_ and carrier3_ to stay distinct within one
      // row.
      val _cursorIndexOfTitle_1 = getColumnIndexOrThrow(_cursor, "carrier_title")
      val _cursorIndexOfPhoneNumber_1 =
        getColumnIndexOrThrow(_cursor, "carrier_phoneNumber")
      val _cursorIndexOfMail_1 = getColumnIndexOrThrow(_cursor, "carrier_mail")
      val _cursorIndexOfTitle_2 = getColumnIndexOrThrow(_cursor, "carrier2_title")
      val _cursorIndexOfPhoneNumber_2 =
        getColumnIndexOrThrow(_cursor, "carrier2_phoneNumber")
      val _cursorIndexOfMail_2 = getColumnIndexOrThrow(_cursor, "carrier2_mail")
      val _cursorIndexOfTitle_3 = getColumnIndexOrThrow(_cursor, "carrier3_title")
      val _cursorIndexOfPhoneNumber_3 =
        getColumnIndexOrThrow(_cursor, "carrier3_phoneNumber")
      val _cursorIndexOfMail_3 = getColumnIndexOrThrow(_cursor, "carrier3_mail")
      // Only the first row is mapped and any further rows are ignored. An empty result does not
      // throw; it leaves this null, which is then returned.
      val _result: ConsultingCenter?
      if (_cursor.moveToFirst()) {
        val _tmpNid: Int
        // nid and lastUpdated get no isNull check. A NULL there is read through getInt and getLong
        // and, with Android's SQLite cursor, comes back as 0.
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
          // The raw text, possibly null, is passed on unchanged. What the list becomes for a NULL
          // column is left to intListFromDb, which must still return a non-null List<Int>.
          _tmp = _cursor.getString(_cursorIndexOfTaxonomyCategoryIds)
        }
        val _tmpTaxonomyCategoryIds: List<Int>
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
        // Flags are stored as integers, and any non-zero value counts as true: 1 gives true, 5
        // gives true, 0 gives false. A NULL column reads as 0 and therefore as false.
        val _tmp_2: Int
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
        // Coordinates become null only when both lat and lon are NULL. If just one is NULL,
        // getDouble reads it as 0.0. For example, lat 52.5 with a NULL lon gives
        // GeoCoordinates(52.5, 0.0).
        val _tmpCoordinates: ConsultingCenter.GeoCoordinates?
        if (_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon)) {
          _tmpCoordinates = null
        } else {
          val _tmpLat: Double
          _tmpLat = _cursor.getDouble(_cursorIndexOfLat)
          val _tmpLon: Double
          _tmpLon = _cursor.getDouble(_cursorIndexOfLon)
          _tmpCoordinates = ConsultingCenter.GeoCoordinates(_tmpLat, _tmpLon)
        }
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
        // Typed Int? and read only after the isNull check, so a missing state stays null instead
        // of collapsing to 0 as the unchecked nid would.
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
        // Unlike coordinates and carriers, the address is always built, even when all five of its
        // columns are NULL; it then holds five null fields.
        val _tmpAddress: ConsultingCenter.Address
        _tmpAddress = ConsultingCenter.Address(_tmpLine1, _tmpLine2, _tmpPostalCode, _tmpStateId, _tmpPlace)
        // A carrier is null only when its title, phone number and mail are all NULL. A single
        // non-null column, say carrier_mail alone, yields a Carrier with title and phoneNumber
        // null.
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
          _tmpCarrier = ConsultingCenter.Carrier(_tmpTitle_1, _tmpPhoneNumber_1, _tmpMail_1)
        }
        // The carrier2_ columns fill _tmpCarrier_1 under the same all-NULL rule.
        val _tmpCarrier_1: ConsultingCenter.Carrier?
        if (_cursor.isNull(_cursorIndexOfTitle_2) && _cursor.isNull(_cursorIndexOfPhoneNumber_2) &&
            _cursor.isNull(_cursorIndexOfMail_2)) {
          _tmpCarrier_1 = null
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
          _tmpCarrier_1 = ConsultingCenter.Carrier(_tmpTitle_2, _tmpPhoneNumber_2, _tmpMail_2)
        }
        // The carrier3_ columns fill _tmpCarrier2 under the same rule.
        val _tmpCarrier2: ConsultingCenter.Carrier?
        if (_cursor.isNull(_cursorIndexOfTitle_3) && _cursor.isNull(_cursorIndexOfPhoneNumber_3) &&
            _cursor.isNull(_cursorIndexOfMail_3)) {
          _tmpCarrier2 = null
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
          _tmpCarrier2 = ConsultingCenter.Carrier(_tmpTitle_3, _tmpPhoneNumber_3, _tmpMail_3)
        }
        // The arguments are positional and follow the constructor's parameter order, not the
        // column order. For instance, coordinates come seventh here, and the flags and DGS fields
        // come last. Many neighbours are Strings, so swapping two of them would still compile.
        _result = ConsultingCenter(_tmpNid, _tmpLastUpdated, _tmpTitle, _tmpBody,
            _tmpTaxonomyCategoryIds, _tmpMail, _tmpCoordinates, _tmpSpecialExperience,
            _tmpOpeningTimes, _tmpPhoneNumber, _tmpOtherPhoneNumbers, _tmpWebsite, _tmpMainFocuses,
            _tmpInstagramUrl, _tmpFacebookUrl, _tmpTiktokUrl, _tmpXUrl, _tmpLinkedinUrl,
            _tmpXingUrl, _tmpWhatsappUrl, _tmpYoutubeUrl, _tmpAddress, _tmpCarrier, _tmpCarrier_1,
            _tmpCarrier2, _tmpIsVideoConsultingPossible, _tmpIsLormConsultingPossible,
            _tmpLormDescription, _tmpDgsKey, _tmpDgsDescrption)
      } else {
        _result = null
      }
      _result
    } finally {
      // Runs on both normal return and exception, so every call releases its cursor while the
      // statement itself stays usable.
      _cursor.close()
    }
  }
}
