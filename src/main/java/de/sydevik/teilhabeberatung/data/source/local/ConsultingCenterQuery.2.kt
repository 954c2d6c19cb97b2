package de.sydevik.teilhabeberatung.data.source.local

import android.database.Cursor

import androidx.room.RoomSQLiteQuery

import coil.size.Dimension

import de.sydevik.teilhabeberatung.data.ConsultingCenter

import io.ktor.http.query

import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * Runs __statement against dao.__db and maps each result row to a ConsultingCenter, keeping the
 * cursor's row order.
 */
internal class ConsultingCenterQuery(private val dao: ConsultingCenterDao_Impl, val __statement: RoomSQLiteQuery) : Callable<List<ConsultingCenter>> {

  public override fun call(): List<ConsultingCenter> {
    val _cursorIndexOfNid: Int
    val _cursorIndexOfLastUpdated: Int
    val _cursorIndexOfTitle: Int
    val _cursorIndexOfBody: Int
    val _cursorIndexOfTaxonomyCategoryIds: Int
    val _cursorIndexOfMail: Int
    val _cursorIndexOfSpecialExperience: Int
    val _cursorIndexOfOpeningTimes: Int
    val _cursorIndexOfPhoneNumber: Int
    val _cursorIndexOfOtherPhoneNumbers: Int
    val _cursorIndexOfWebsite: Int
    val _cursorIndexOfMainFocuses: Int
    val _cursorIndexOfInstagramUrl: Int
    val _cursorIndexOfFacebookUrl: Int
    val _cursorIndexOfTiktokUrl: Int
    val _cursorIndexOfXUrl: Int
    val _cursorIndexOfLinkedinUrl: Int
    val _cursorIndexOfXingUrl: Int
    val _cursorIndexOfWhatsappUrl: Int
    val _cursorIndexOfYoutubeUrl: Int
    val _cursorIndexOfIsVideoConsultingPossible: Int
    val _cursorIndexOfIsLormConsultingPossible: Int
    val _cursorIndexOfLormDescription: Int
    val _cursorIndexOfDgsKey: Int
    val _cursorIndexOfDgsDescrption: Int
    val _cursorIndexOfLat: Int
    val _cursorIndexOfLon: Int
    val _cursorIndexOfLine1: Int
    val _cursorIndexOfLine2: Int
    val _cursorIndexOfPostalCode: Int
    val _cursorIndexOfStateId: Int
    val _cursorIndexOfPlace: Int
    val _cursorIndexOfTitle_1: Int
    val _cursorIndexOfPhoneNumber_1: Int
    val _cursorIndexOfMail_1: Int
    val _cursorIndexOfTitle_2: Int
    val _cursorIndexOfPhoneNumber_2: Int
    val _cursorIndexOfMail_2: Int
    val _cursorIndexOfTitle_3: Int
    val _cursorIndexOfPhoneNumber_3: Int
    val _cursorIndexOfMail_3: Int
    // Every call opens its own cursor, and the finally block closes it even when a column lookup
    // or a row mapping throws.
    val _cursor: Cursor = query(dao.__db, __statement, false)
    try {
      // Column positions are looked up once, before any row is read, so the loop reads by index.
      // The names must match the query's result columns, including the carrier_, carrier2_ and
      // carrier3_ prefixes for the three carriers.
      _cursorIndexOfNid = Dimension.getColumnIndexOrThrow(_cursor, "nid")
      _cursorIndexOfLastUpdated = Dimension.getColumnIndexOrThrow(_cursor, "lastUpdated")
      _cursorIndexOfTitle = Dimension.getColumnIndexOrThrow(_cursor, "title")
      _cursorIndexOfBody = Dimension.getColumnIndexOrThrow(_cursor, "body")
      _cursorIndexOfTaxonomyCategoryIds = Dimension.getColumnIndexOrThrow(_cursor, "taxonomyCategoryIds")
      _cursorIndexOfMail = Dimension.getColumnIndexOrThrow(_cursor, "mail")
      _cursorIndexOfSpecialExperience = Dimension.getColumnIndexOrThrow(_cursor, "specialExperience")
      _cursorIndexOfOpeningTimes = Dimension.getColumnIndexOrThrow(_cursor, "openingTimes")
      _cursorIndexOfPhoneNumber = Dimension.getColumnIndexOrThrow(_cursor, "phoneNumber")
      _cursorIndexOfOtherPhoneNumbers = Dimension.getColumnIndexOrThrow(_cursor, "otherPhoneNumbers")
      _cursorIndexOfWebsite = Dimension.getColumnIndexOrThrow(_cursor, "website")
      _cursorIndexOfMainFocuses = Dimension.getColumnIndexOrThrow(_cursor, "mainFocuses")
      _cursorIndexOfInstagramUrl = Dimension.getColumnIndexOrThrow(_cursor, "instagramUrl")
      _cursorIndexOfFacebookUrl = Dimension.getColumnIndexOrThrow(_cursor, "facebookUrl")
      _cursorIndexOfTiktokUrl = Dimension.getColumnIndexOrThrow(_cursor, "tiktokUrl")
      _cursorIndexOfXUrl = Dimension.getColumnIndexOrThrow(_cursor, "xUrl")
      _cursorIndexOfLinkedinUrl = Dimension.getColumnIndexOrThrow(_cursor, "linkedinUrl")
      _cursorIndexOfXingUrl = Dimension.getColumnIndexOrThrow(_cursor, "xingUrl")
      _cursorIndexOfWhatsappUrl = Dimension.getColumnIndexOrThrow(_cursor, "whatsappUrl")
      _cursorIndexOfYoutubeUrl = Dimension.getColumnIndexOrThrow(_cursor, "youtubeUrl")
      _cursorIndexOfIsVideoConsultingPossible =
          Dimension.getColumnIndexOrThrow(_cursor, "isVideoConsultingPossible")
      _cursorIndexOfIsLormConsultingPossible =
          Dimension.getColumnIndexOrThrow(_cursor, "isLormConsultingPossible")
      _cursorIndexOfLormDescription = Dimension.getColumnIndexOrThrow(_cursor, "lormDescription")
      _cursorIndexOfDgsKey = Dimension.getColumnIndexOrThrow(_cursor, "dgsKey")
      _cursorIndexOfDgsDescrption = Dimension.getColumnIndexOrThrow(_cursor, "dgsDescrption")
      _cursorIndexOfLat = Dimension.getColumnIndexOrThrow(_cursor, "lat")
      _cursorIndexOfLon = Dimension.getColumnIndexOrThrow(_cursor, "lon")
      _cursorIndexOfLine1 = Dimension.getColumnIndexOrThrow(_cursor, "line1")
      _cursorIndexOfLine2 = Dimension.getColumnIndexOrThrow(_cursor, "line2")
      _cursorIndexOfPostalCode = Dimension.getColumnIndexOrThrow(_cursor, "postalCode")
      _cursorIndexOfStateId = Dimension.getColumnIndexOrThrow(_cursor, "stateId")
      _cursorIndexOfPlace = Dimension.getColumnIndexOrThrow(_cursor, "place")
      // The _1, _2 and _3 suffixed indices belong to carrier, carrier2 and carrier3, in that
      // order. Mixing them up would put one carrier's fields into another.
      _cursorIndexOfTitle_1 = Dimension.getColumnIndexOrThrow(_cursor, "carrier_title")
      _cursorIndexOfPhoneNumber_1 = Dimension.getColumnIndexOrThrow(_cursor, "carrier_phoneNumber")
      _cursorIndexOfMail_1 = Dimension.getColumnIndexOrThrow(_cursor, "carrier_mail")
      _cursorIndexOfTitle_2 = Dimension.getColumnIndexOrThrow(_cursor, "carrier2_title")
      _cursorIndexOfPhoneNumber_2 = Dimension.getColumnIndexOrThrow(_cursor, "carrier2_phoneNumber")
      _cursorIndexOfMail_2 = Dimension.getColumnIndexOrThrow(_cursor, "carrier2_mail")
      _cursorIndexOfTitle_3 = Dimension.getColumnIndexOrThrow(_cursor, "carrier3_title")
      _cursorIndexOfPhoneNumber_3 = Dimension.getColumnIndexOrThrow(_cursor, "carrier3_phoneNumber")
      _cursorIndexOfMail_3 = Dimension.getColumnIndexOrThrow(_cursor, "carrier3_mail")
      // Presized to the row count. An empty result gives an empty list, never null.
      val _result: MutableList<ConsultingCenter> = ArrayList<ConsultingCenter>(_cursor.getCount())
      while(_cursor.moveToNext()) {
        val _item: ConsultingCenter
        val _tmpNid: Int
        // nid and lastUpdated are read without a NULL check, unlike every nullable column below.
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
        val _tmpTaxonomyCategoryIds: List<Int>
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfTaxonomyCategoryIds)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTaxonomyCategoryIds)
        }
        // A NULL column reaches the converter as null, and the converter alone decides what list
        // comes back, because the field itself is a non-null List.
        _tmpTaxonomyCategoryIds = dao.__consultingCenterConverter().intListFromDb(_tmp)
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
        val _tmpOtherPhoneNumbers: List<String>
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfOtherPhoneNumbers)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOtherPhoneNumbers)
        }
        // Same as the taxonomy ids: a NULL column is passed to stringListFromDb as null, and the
        // non-null list it returns is stored.
        _tmpOtherPhoneNumbers = dao.__consultingCenterConverter().stringListFromDb(_tmp_1)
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
        // The flag is stored as an integer, and any non-zero value counts as true, e.g. 1 or 2
        // gives true and 0 gives false.
        _tmpIsVideoConsultingPossible = _tmp_2 != 0
        val _tmpIsLormConsultingPossible: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLormConsultingPossible)
        // Same integer-to-Boolean rule as the video flag: non-zero is true.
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
        val _tmpCoordinates: ConsultingCenter.GeoCoordinates?
        val _tmp_4: Boolean
        // Coordinates are null only when both lat and lon are NULL. If just one is NULL, a
        // GeoCoordinates is still built and the NULL side is read through getDouble, so a
        // half-filled pair never comes back as null.
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmp_4 = _cursor.isNull(_cursorIndexOfLon)
        } else {
          _tmp_4 = false
        }
        if (_tmp_4) {
          _tmpCoordinates = null
        } else {
          val _tmpLat: Double
          _tmpLat = _cursor.getDouble(_cursorIndexOfLat)
          val _tmpLon: Double
          _tmpLon = _cursor.getDouble(_cursorIndexOfLon)
          _tmpCoordinates = ConsultingCenter.GeoCoordinates(_tmpLat,_tmpLon)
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
        val _tmpStateId: Int?
        if (_cursor.isNull(_cursorIndexOfStateId)) {
          _tmpStateId = null
        } else {
          // The state id stays nullable, so a NULL column gives null rather than a number.
          _tmpStateId = _cursor.getInt(_cursorIndexOfStateId)
        }
        val _tmpPlace: String?
        if (_cursor.isNull(_cursorIndexOfPlace)) {
          _tmpPlace = null
        } else {
          _tmpPlace = _cursor.getString(_cursorIndexOfPlace)
        }
        // Unlike the carriers and coordinates, the address is always built. A row whose five
        // address columns are all NULL still gets an Address holding only nulls.
        val _tmpAddress: ConsultingCenter.Address = ConsultingCenter.Address(_tmpLine1,_tmpLine2,_tmpPostalCode,_tmpStateId,_tmpPlace)
        val _tmpCarrier: ConsultingCenter.Carrier?
        val _tmp_5: Boolean
        // A carrier is dropped only when its title, phone number and mail are all NULL. A row with
        // just a mail still yields a Carrier with a null title and a null phone number.
        if (_cursor.isNull(_cursorIndexOfTitle_1)) {
          if (_cursor.isNull(_cursorIndexOfPhoneNumber_1)) {
            _tmp_5 = _cursor.isNull(_cursorIndexOfMail_1)
          } else {
            _tmp_5 = false
          }
        } else {
          _tmp_5 = false
        }
        if (_tmp_5) {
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
          _tmpCarrier = ConsultingCenter.Carrier(_tmpTitle_1,_tmpPhoneNumber_1,_tmpMail_1)
        }
        val _tmpCarrier2: ConsultingCenter.Carrier?
        val _tmp_6: Boolean
        // Same all-three-NULL rule as the first carrier, applied to the carrier2_ columns.
        if (_cursor.isNull(_cursorIndexOfTitle_2)) {
          if (_cursor.isNull(_cursorIndexOfPhoneNumber_2)) {
            _tmp_6 = _cursor.isNull(_cursorIndexOfMail_2)
          } else {
            _tmp_6 = false
          }
        } else {
          _tmp_6 = false
        }
        if (_tmp_6) {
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
          _tmpCarrier2 = ConsultingCenter.Carrier(_tmpTitle_2,_tmpPhoneNumber_2,_tmpMail_2)
        }
        val _tmpCarrier3: ConsultingCenter.Carrier?
        val _tmp_7: Boolean
        // Same all-three-NULL rule as the first carrier, applied to the carrier3_ columns.
        if (_cursor.isNull(_cursorIndexOfTitle_3)) {
          if (_cursor.isNull(_cursorIndexOfPhoneNumber_3)) {
            _tmp_7 = _cursor.isNull(_cursorIndexOfMail_3)
          } else {
            _tmp_7 = false
          }
        } else {
          _tmp_7 = false
        }
        if (_tmp_7) {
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
          _tmpCarrier3 = ConsultingCenter.Carrier(_tmpTitle_3,_tmpPhoneNumber_3,_tmpMail_3)
        }
        // Arguments are positional and several neighbours share a type, such as the many String?
        // URLs and the two Booleans. Reordering the ConsultingCenter constructor would swap values
        // silently. Coordinates go in seventh here, not in cursor column order.
        _item = ConsultingCenter(_tmpNid,_tmpLastUpdated,_tmpTitle,_tmpBody,_tmpTaxonomyCategoryIds,_tmpMail,_tmpCoordinates,_tmpSpecialExperience,_tmpOpeningTimes,_tmpPhoneNumber,_tmpOtherPhoneNumbers,_tmpWebsite,_tmpMainFocuses,_tmpInstagramUrl,_tmpFacebookUrl,_tmpTiktokUrl,_tmpXUrl,_tmpLinkedinUrl,_tmpXingUrl,_tmpWhatsappUrl,_tmpYoutubeUrl,_tmpAddress,_tmpCarrier,_tmpCarrier2,_tmpCarrier3,_tmpIsVideoConsultingPossible,_tmpIsLormConsultingPossible,_tmpLormDescription,_tmpDgsKey,_tmpDgsDescrption)
        _result.add(_item)
      }
      // The list is filled before the cursor is closed, so it stays usable after the finally block
      // runs.
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * The statement belongs to this object and is released only here, when the object is finalized.
   * call() can therefore run it many times before that, each time with a fresh cursor.
   */
  fun finalize() {
    __statement.release()
  }
}
