/*
 * Writes a ConsultingCenter into the `ConsultingCenter` table as a single row of 41 columns. It
 * extends Room's EntityInsertionAdapter, which runs the SQL from createQuery and then calls bind
 * to fill that statement for each entity it inserts. Nested values are spread across several
 * columns: the coordinates, the address and three optional carriers. List fields are turned into
 * single strings by the converter that the DAO provides. Booleans are stored as 1 or 0.
 */
package de.sydevik.teilhabeberatung.data.source.local

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

import de.sydevik.teilhabeberatung.data.ConsultingCenter

/**
 * Holds the DAO only so that bind can reach its converter for the two list fields; the database is
 * handed on to the Room base class.
 */
internal class ConsultingCenterInsertionAdapter(
  private val `__dao_Impl`: ConsultingCenterDao_Impl,
  __db: AppDb_Impl
) : EntityInsertionAdapter<ConsultingCenter>(__db) {
  /**
   * With INSERT OR REPLACE, a row that clashes with a uniqueness constraint is deleted and
   * replaced instead of making the insert fail. The column list and the 41 placeholders must stay
   * in the same order as the indexes used in bind.
   */
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `ConsultingCenter` (`nid`,`lastUpdated`,`title`,`body`,`taxonomyCategoryIds`,`mail`,`specialExperience`,`openingTimes`,`phoneNumber`,`otherPhoneNumbers`,`website`,`mainFocuses`,`instagramUrl`,`facebookUrl`,`tiktokUrl`,`xUrl`,`linkedinUrl`,`xingUrl`,`whatsappUrl`,`youtubeUrl`,`isVideoConsultingPossible`,`isLormConsultingPossible`,`lormDescription`,`dgsKey`,`dgsDescrption`,`lat`,`lon`,`line1`,`line2`,`postalCode`,`stateId`,`place`,`carrier_title`,`carrier_phoneNumber`,`carrier_mail`,`carrier2_title`,`carrier2_phoneNumber`,`carrier2_mail`,`carrier3_title`,`carrier3_phoneNumber`,`carrier3_mail`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Indexes start at 1 and every call binds each of the 41 placeholders, so no value can carry
   * over from the previous entity bound to the same statement.
   */
  public override fun bind(statement: SupportSQLiteStatement, value: ConsultingCenter) {
    // nid is an Int and is widened to a Long, because SQLite binds integers only as 64-bit values.
    statement.bindLong(1, value.nid.toLong())
    statement.bindLong(2, value.lastUpdated)
    // Each nullable text field follows the same pattern: a null becomes SQL NULL, and any other
    // value is bound as text.
    val _tmpTitle: String? = value.title
    if (_tmpTitle == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmpTitle)
    }
    val _tmpBody: String? = value.body
    if (_tmpBody == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmpBody)
    }
    // The converter turns the list of IDs into one string, and bindString is called without a null
    // check because the converter is declared to return a non-null String.
    val _tmp: String = __dao_Impl.__consultingCenterConverter().intListToDb(value.taxonomyCategoryIds)
    statement.bindString(5, _tmp)
    val _tmpMail: String? = value.mail
    if (_tmpMail == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, _tmpMail)
    }
    val _tmpSpecialExperience: String? = value.specialExperience
    if (_tmpSpecialExperience == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, _tmpSpecialExperience)
    }
    val _tmpOpeningTimes: String? = value.openingTimes
    if (_tmpOpeningTimes == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, _tmpOpeningTimes)
    }
    val _tmpPhoneNumber: String? = value.phoneNumber
    if (_tmpPhoneNumber == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, _tmpPhoneNumber)
    }
    // otherPhoneNumbers goes through the converter's string-list method in the same way and ends
    // up as text in column 10.
    val _tmp_1: String = __dao_Impl.__consultingCenterConverter().stringListToDb(value.otherPhoneNumbers)
    statement.bindString(10, _tmp_1)
    val _tmpWebsite: String? = value.website
    if (_tmpWebsite == null) {
      statement.bindNull(11)
    } else {
      statement.bindString(11, _tmpWebsite)
    }
    val _tmpMainFocuses: String? = value.mainFocuses
    if (_tmpMainFocuses == null) {
      statement.bindNull(12)
    } else {
      statement.bindString(12, _tmpMainFocuses)
    }
    val _tmpInstagramUrl: String? = value.instagramUrl
    if (_tmpInstagramUrl == null) {
      statement.bindNull(13)
    } else {
      statement.bindString(13, _tmpInstagramUrl)
    }
    val _tmpFacebookUrl: String? = value.facebookUrl
    if (_tmpFacebookUrl == null) {
      statement.bindNull(14)
    } else {
      statement.bindString(14, _tmpFacebookUrl)
    }
    val _tmpTiktokUrl: String? = value.tiktokUrl
    if (_tmpTiktokUrl == null) {
      statement.bindNull(15)
    } else {
      statement.bindString(15, _tmpTiktokUrl)
    }
    val _tmpXUrl: String? = value.xUrl
    if (_tmpXUrl == null) {
      statement.bindNull(16)
    } else {
      statement.bindString(16, _tmpXUrl)
    }
    val _tmpLinkedinUrl: String? = value.linkedinUrl
    if (_tmpLinkedinUrl == null) {
      statement.bindNull(17)
    } else {
      statement.bindString(17, _tmpLinkedinUrl)
    }
    val _tmpXingUrl: String? = value.xingUrl
    if (_tmpXingUrl == null) {
      statement.bindNull(18)
    } else {
      statement.bindString(18, _tmpXingUrl)
    }
    val _tmpWhatsappUrl: String? = value.whatsappUrl
    if (_tmpWhatsappUrl == null) {
      statement.bindNull(19)
    } else {
      statement.bindString(19, _tmpWhatsappUrl)
    }
    val _tmpYoutubeUrl: String? = value.youtubeUrl
    if (_tmpYoutubeUrl == null) {
      statement.bindNull(20)
    } else {
      statement.bindString(20, _tmpYoutubeUrl)
    }
    // The flag is stored as an integer, so true becomes 1 and false becomes 0 in column 21. Column
    // 22 below uses the same rule.
    val _tmp_2: Int = if (value.isVideoConsultingPossible) 1 else 0
    statement.bindLong(21, _tmp_2.toLong())
    val _tmp_3: Int = if (value.isLormConsultingPossible) 1 else 0
    statement.bindLong(22, _tmp_3.toLong())
    val _tmpLormDescription: String? = value.lormDescription
    if (_tmpLormDescription == null) {
      statement.bindNull(23)
    } else {
      statement.bindString(23, _tmpLormDescription)
    }
    val _tmpDgsKey: String? = value.dgsKey
    if (_tmpDgsKey == null) {
      statement.bindNull(24)
    } else {
      statement.bindString(24, _tmpDgsKey)
    }
    // The property dgsDescription is bound to the column spelled `dgsDescrption` at index 25. The
    // query text and this index must keep matching that spelling.
    val _tmpDgsDescrption: String? = value.dgsDescription
    if (_tmpDgsDescrption == null) {
      statement.bindNull(25)
    } else {
      statement.bindString(25, _tmpDgsDescrption)
    }
    // Latitude and longitude are written together or not at all. If the coordinates are absent,
    // both column 26 and column 27 are NULL, and a row never holds only one of them.
    val _tmpCoordinates: ConsultingCenter.GeoCoordinates? = value.geoCoordinates
    if (_tmpCoordinates != null) {
      statement.bindDouble(26, _tmpCoordinates.latitude)
      statement.bindDouble(27, _tmpCoordinates.longitude)
    } else {
      statement.bindNull(26)
      statement.bindNull(27)
    }
    // The address itself is never null, but each of its five fields may be, and they fill columns
    // 28 to 32.
    val _tmpAddress: ConsultingCenter.Address = value.address
    val _tmpLine1: String? = _tmpAddress.line1
    if (_tmpLine1 == null) {
      statement.bindNull(28)
    } else {
      statement.bindString(28, _tmpLine1)
    }
    val _tmpLine2: String? = _tmpAddress.line2
    if (_tmpLine2 == null) {
      statement.bindNull(29)
    } else {
      statement.bindString(29, _tmpLine2)
    }
    val _tmpPostalCode: String? = _tmpAddress.postalCode
    if (_tmpPostalCode == null) {
      statement.bindNull(30)
    } else {
      statement.bindString(30, _tmpPostalCode)
    }
    // stateId is a nullable Int. A value such as 5 is widened and bound as 5L, and a null becomes
    // SQL NULL.
    val _tmpStateId: Int? = _tmpAddress.stateId
    if (_tmpStateId == null) {
      statement.bindNull(31)
    } else {
      statement.bindLong(31, _tmpStateId.toLong())
    }
    val _tmpPlace: String? = _tmpAddress.place
    if (_tmpPlace == null) {
      statement.bindNull(32)
    } else {
      statement.bindString(32, _tmpPlace)
    }
    // If the carrier is absent, columns 33 to 35 are all set to NULL. A carrier whose title, phone
    // and mail are all null therefore leaves the same three NULLs in the row.
    val _tmpCarrier: ConsultingCenter.Carrier? = value.carrier
    if (_tmpCarrier != null) {
      val _tmpTitle_1: String? = _tmpCarrier.title
      if (_tmpTitle_1 == null) {
        statement.bindNull(33)
      } else {
        statement.bindString(33, _tmpTitle_1)
      }
      val _tmpPhoneNumber_1: String? = _tmpCarrier.phoneNumber
      if (_tmpPhoneNumber_1 == null) {
        statement.bindNull(34)
      } else {
        statement.bindString(34, _tmpPhoneNumber_1)
      }
      val _tmpMail_1: String? = _tmpCarrier.mail
      if (_tmpMail_1 == null) {
        statement.bindNull(35)
      } else {
        statement.bindString(35, _tmpMail_1)
      }
    } else {
      statement.bindNull(33)
      statement.bindNull(34)
      statement.bindNull(35)
    }
    // The second carrier repeats the same rule at indexes 36 to 38.
    val _tmpCarrier2: ConsultingCenter.Carrier? = value.carrier2
    if (_tmpCarrier2 != null) {
      val _tmpTitle_2: String? = _tmpCarrier2.title
      if (_tmpTitle_2 == null) {
        statement.bindNull(36)
      } else {
        statement.bindString(36, _tmpTitle_2)
      }
      val _tmpPhoneNumber_2: String? = _tmpCarrier2.phoneNumber
      if (_tmpPhoneNumber_2 == null) {
        statement.bindNull(37)
      } else {
        statement.bindString(37, _tmpPhoneNumber_2)
      }
      val _tmpMail_2: String? = _tmpCarrier2.mail
      if (_tmpMail_2 == null) {
        statement.bindNull(38)
      } else {
        statement.bindString(38, _tmpMail_2)
      }
    } else {
      statement.bindNull(36)
      statement.bindNull(37)
      statement.bindNull(38)
    }
    // The third carrier fills indexes 39 to 41, and 41 is the last placeholder. A new column has
    // to be appended to the query and bound at index 42.
    val _tmpCarrier3: ConsultingCenter.Carrier? = value.carrier3
    if (_tmpCarrier3 != null) {
      val _tmpTitle_3: String? = _tmpCarrier3.title
      if (_tmpTitle_3 == null) {
        statement.bindNull(39)
      } else {
        statement.bindString(39, _tmpTitle_3)
      }
      val _tmpPhoneNumber_3: String? = _tmpCarrier3.phoneNumber
      if (_tmpPhoneNumber_3 == null) {
        statement.bindNull(40)
      } else {
        statement.bindString(40, _tmpPhoneNumber_3)
      }
      val _tmpMail_3: String? = _tmpCarrier3.mail
      if (_tmpMail_3 == null) {
        statement.bindNull(41)
      } else {
        statement.bindString(41, _tmpMail_3)
      }
    } else {
      statement.bindNull(39)
      statement.bindNull(40)
      statement.bindNull(41)
    }
  }
}
