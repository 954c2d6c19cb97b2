package de.sydevik.teilhabeberatung.data.source.local

import androidx.room.RoomSQLiteQuery
import coil.size.Dimension
import de.sydevik.teilhabeberatung.data.ConsultingCenter
import de.sydevik.teilhabeberatung.data.ConsultingCenter.Address
import de.sydevik.teilhabeberatung.data.ConsultingCenter.Carrier
import de.sydevik.teilhabeberatung.data.ConsultingCenter.GeoCoordinates
import io.ktor.http.QueryKt
import java.util.concurrent.Callable

/**
 * Runs the bound statement against the database held by impl and maps every row into a
 * ConsultingCenter, with its nested address, coordinates and up to three carriers. As a Callable
 * it does no work until call is invoked, so the caller decides when and on which thread the read
 * happens.
 */
class ConsultingCenterQuery(
    private val impl: ConsultingCenterDao_Impl,
    private val statement: RoomSQLiteQuery,
) : Callable<List<ConsultingCenter>> {
    /**
     * Each call opens its own cursor, reads all rows and closes it again before returning.
     */
    override fun call(): List<ConsultingCenter> {
        val cursor = QueryKt.query(impl.__db, statement, false)
        try {
            // Indices are resolved once by name before the loop. Each lookup throws if the query
            // does not return that column, so the statement's select list must include every
            // column named here, including the prefixed carrier columns.
            val _cursorIndexOfNid = Dimension.getColumnIndexOrThrow(cursor, "nid")
            val _cursorIndexOfLastUpdated = Dimension.getColumnIndexOrThrow(cursor, "lastUpdated")
            val _cursorIndexOfTitle = Dimension.getColumnIndexOrThrow(cursor, "title")
            val _cursorIndexOfBody = Dimension.getColumnIndexOrThrow(cursor, "body")
            val _cursorIndexOfTaxonomyCategoryIds = Dimension.getColumnIndexOrThrow(cursor,
                    "taxonomyCategoryIds")
            val _cursorIndexOfMail = Dimension.getColumnIndexOrThrow(cursor, "mail")
            val _cursorIndexOfSpecialExperience = Dimension.getColumnIndexOrThrow(cursor,
                    "specialExperience")
            val _cursorIndexOfOpeningTimes = Dimension.getColumnIndexOrThrow(cursor, "openingTimes")
            val _cursorIndexOfPhoneNumber = Dimension.getColumnIndexOrThrow(cursor, "phoneNumber")
            val _cursorIndexOfOtherPhoneNumbers = Dimension.getColumnIndexOrThrow(cursor, "otherPhoneNumbers")
            val _cursorIndexOfWebsite = Dimension.getColumnIndexOrThrow(cursor, "website")
            val _cursorIndexOfMainFocuses = Dimension.getColumnIndexOrThrow(cursor, "mainFocuses")
            val _cursorIndexOfInstagramUrl = Dimension.getColumnIndexOrThrow(cursor, "instagramUrl")
            val _cursorIndexOfFacebookUrl = Dimension.getColumnIndexOrThrow(cursor, "facebookUrl")
            val _cursorIndexOfTiktokUrl = Dimension.getColumnIndexOrThrow(cursor, "tiktokUrl")
            val _cursorIndexOfXUrl = Dimension.getColumnIndexOrThrow(cursor, "xUrl")
            val _cursorIndexOfLinkedinUrl = Dimension.getColumnIndexOrThrow(cursor, "linkedinUrl")
            val _cursorIndexOfXingUrl = Dimension.getColumnIndexOrThrow(cursor, "xingUrl")
            val _cursorIndexOfWhatsappUrl = Dimension.getColumnIndexOrThrow(cursor, "whatsappUrl")
            val _cursorIndexOfYoutubeUrl = Dimension.getColumnIndexOrThrow(cursor, "youtubeUrl")
            val _cursorIndexOfIsVideoConsultingPossible = Dimension.getColumnIndexOrThrow(cursor,
                    "isVideoConsultingPossible")
            val _cursorIndexOfIsLormConsultingPossible = Dimension.getColumnIndexOrThrow(cursor,
                    "isLormConsultingPossible")
            val _cursorIndexOfLormDescription = Dimension.getColumnIndexOrThrow(cursor, "lormDescription")
            val _cursorIndexOfDgsKey = Dimension.getColumnIndexOrThrow(cursor, "dgsKey")
            val _cursorIndexOfDgsDescrption = Dimension.getColumnIndexOrThrow(cursor, "dgsDescrption")
            val _cursorIndexOfLat = Dimension.getColumnIndexOrThrow(cursor, "lat")
            val _cursorIndexOfLon = Dimension.getColumnIndexOrThrow(cursor, "lon")
            val _cursorIndexOfLine1 = Dimension.getColumnIndexOrThrow(cursor, "line1")
            val _cursorIndexOfLine2 = Dimension.getColumnIndexOrThrow(cursor, "line2")
            val _cursorIndexOfPostalCode = Dimension.getColumnIndexOrThrow(cursor, "postalCode")
            val _cursorIndexOfStateId = Dimension.getColumnIndexOrThrow(cursor, "stateId")
            val _cursorIndexOfPlace = Dimension.getColumnIndexOrThrow(cursor, "place")
            val _cursorIndexOfTitle_1 = Dimension.getColumnIndexOrThrow(cursor, "carrier_title")
            val _cursorIndexOfPhoneNumber_1 = Dimension.getColumnIndexOrThrow(cursor, "carrier_phoneNumber")
            val _cursorIndexOfMail_1 = Dimension.getColumnIndexOrThrow(cursor, "carrier_mail")
            val _cursorIndexOfTitle_2 = Dimension.getColumnIndexOrThrow(cursor, "carrier2_title")
            val _cursorIndexOfPhoneNumber_2 = Dimension.getColumnIndexOrThrow(cursor, "carrier2_phoneNumber")
            val _cursorIndexOfMail_2 = Dimension.getColumnIndexOrThrow(cursor, "carrier2_mail")
            val _cursorIndexOfTitle_3 = Dimension.getColumnIndexOrThrow(cursor, "carrier3_title")
            val _cursorIndexOfPhoneNumber_3 = Dimension.getColumnIndexOrThrow(cursor, "carrier3_phoneNumber")
            val _cursorIndexOfMail_3 = Dimension.getColumnIndexOrThrow(cursor, "carrier3_mail")
            // The capacity is taken from the row count up front. A query with no rows yields an
            // empty list, never null.
            val _result = ArrayList<ConsultingCenter>(cursor.getCount())
            while (cursor.moveToNext()) {
                // nid and lastUpdated are read without a null check, unlike the text columns that
                // follow, because the model takes a plain Int and Long for them.
                val _tmpNid: Int
                _tmpNid = cursor.getInt(_cursorIndexOfNid)
                val _tmpLastUpdated: Long
                _tmpLastUpdated = cursor.getLong(_cursorIndexOfLastUpdated)
                val _tmpTitle: String?
                if (cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = cursor.getString(_cursorIndexOfTitle)
                }
                val _tmpBody: String?
                if (cursor.isNull(_cursorIndexOfBody)) {
                    _tmpBody = null
                } else {
                    _tmpBody = cursor.getString(_cursorIndexOfBody)
                }
                // The raw text is passed to the converter even when the column is null.
                // intListFromDb must then return a non-null List<Int>, since taxonomyCategoryIds
                // is not nullable in the model.
                val _tmp: String?
                if (cursor.isNull(_cursorIndexOfTaxonomyCategoryIds)) {
                    _tmp = null
                } else {
                    _tmp = cursor.getString(_cursorIndexOfTaxonomyCategoryIds)
                }
                val _tmpTaxonomyCategoryIds: List<Int>
                _tmpTaxonomyCategoryIds = impl.__consultingCenterConverter().intListFromDb(_tmp)
                val _tmpMail: String?
                if (cursor.isNull(_cursorIndexOfMail)) {
                    _tmpMail = null
                } else {
                    _tmpMail = cursor.getString(_cursorIndexOfMail)
                }
                val _tmpSpecialExperience: String?
                if (cursor.isNull(_cursorIndexOfSpecialExperience)) {
                    _tmpSpecialExperience = null
                } else {
                    _tmpSpecialExperience = cursor.getString(_cursorIndexOfSpecialExperience)
                }
                val _tmpOpeningTimes: String?
                if (cursor.isNull(_cursorIndexOfOpeningTimes)) {
                    _tmpOpeningTimes = null
                } else {
                    _tmpOpeningTimes = cursor.getString(_cursorIndexOfOpeningTimes)
                }
                val _tmpPhoneNumber: String?
                if (cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _tmpPhoneNumber = null
                } else {
                    _tmpPhoneNumber = cursor.getString(_cursorIndexOfPhoneNumber)
                }
                val _tmp_1: String?
                if (cursor.isNull(_cursorIndexOfOtherPhoneNumbers)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = cursor.getString(_cursorIndexOfOtherPhoneNumbers)
                }
                // Unlike taxonomyCategoryIds, this converter result is typed as nullable, so the
                // model accepts a null list for otherPhoneNumbers.
                val _tmpOtherPhoneNumbers: List<String>?
                _tmpOtherPhoneNumbers = impl.__consultingCenterConverter().stringListFromDb(_tmp_1)
                val _tmpWebsite: String?
                if (cursor.isNull(_cursorIndexOfWebsite)) {
                    _tmpWebsite = null
                } else {
                    _tmpWebsite = cursor.getString(_cursorIndexOfWebsite)
                }
                val _tmpMainFocuses: String?
                if (cursor.isNull(_cursorIndexOfMainFocuses)) {
                    _tmpMainFocuses = null
                } else {
                    _tmpMainFocuses = cursor.getString(_cursorIndexOfMainFocuses)
                }
                val _tmpInstagramUrl: String?
                if (cursor.isNull(_cursorIndexOfInstagramUrl)) {
                    _tmpInstagramUrl = null
                } else {
                    _tmpInstagramUrl = cursor.getString(_cursorIndexOfInstagramUrl)
                }
                val _tmpFacebookUrl: String?
                if (cursor.isNull(_cursorIndexOfFacebookUrl)) {
                    _tmpFacebookUrl = null
                } else {
                    _tmpFacebookUrl = cursor.getString(_cursorIndexOfFacebookUrl)
                }
                val _tmpTiktokUrl: String?
                if (cursor.isNull(_cursorIndexOfTiktokUrl)) {
                    _tmpTiktokUrl = null
                } else {
                    _tmpTiktokUrl = cursor.getString(_cursorIndexOfTiktokUrl)
                }
                val _tmpXUrl: String?
                if (cursor.isNull(_cursorIndexOfXUrl)) {
                    _tmpXUrl = null
                } else {
                    _tmpXUrl = cursor.getString(_cursorIndexOfXUrl)
                }
                val _tmpLinkedinUrl: String?
                if (cursor.isNull(_cursorIndexOfLinkedinUrl)) {
                    _tmpLinkedinUrl = null
                } else {
                    _tmpLinkedinUrl = cursor.getString(_cursorIndexOfLinkedinUrl)
                }
                val _tmpXingUrl: String?
                if (cursor.isNull(_cursorIndexOfXingUrl)) {
                    _tmpXingUrl = null
                } else {
                    _tmpXingUrl = cursor.getString(_cursorIndexOfXingUrl)
                }
                val _tmpWhatsappUrl: String?
                if (cursor.isNull(_cursorIndexOfWhatsappUrl)) {
                    _tmpWhatsappUrl = null
                } else {
                    _tmpWhatsappUrl = cursor.getString(_cursorIndexOfWhatsappUrl)
                }
                val _tmpYoutubeUrl: String?
                if (cursor.isNull(_cursorIndexOfYoutubeUrl)) {
                    _tmpYoutubeUrl = null
                } else {
                    _tmpYoutubeUrl = cursor.getString(_cursorIndexOfYoutubeUrl)
                }
                // Booleans are stored as integers. Any non-zero value reads as true, so 1, -1 and
                // 2 all give true and only 0 gives false.
                val _tmpIsVideoConsultingPossible: Boolean
                val _tmp_2: Int
                _tmp_2 = cursor.getInt(_cursorIndexOfIsVideoConsultingPossible)
                _tmpIsVideoConsultingPossible = _tmp_2 != 0
                val _tmpIsLormConsultingPossible: Boolean
                val _tmp_3: Int
                _tmp_3 = cursor.getInt(_cursorIndexOfIsLormConsultingPossible)
                _tmpIsLormConsultingPossible = _tmp_3 != 0
                val _tmpLormDescription: String?
                if (cursor.isNull(_cursorIndexOfLormDescription)) {
                    _tmpLormDescription = null
                } else {
                    _tmpLormDescription = cursor.getString(_cursorIndexOfLormDescription)
                }
                val _tmpDgsKey: String?
                if (cursor.isNull(_cursorIndexOfDgsKey)) {
                    _tmpDgsKey = null
                } else {
                    _tmpDgsKey = cursor.getString(_cursorIndexOfDgsKey)
                }
                val _tmpDgsDescrption: String?
                if (cursor.isNull(_cursorIndexOfDgsDescrption)) {
                    _tmpDgsDescrption = null
                } else {
                    _tmpDgsDescrption = cursor.getString(_cursorIndexOfDgsDescrption)
                }
                // Coordinates are dropped only when both lat and lon are null. If just one of them
                // is null, both are still read and a GeoCoordinates is built, so a half-filled row
                // is not treated as missing.
                val _tmpCoordinates: GeoCoordinates?
                if (cursor.isNull(_cursorIndexOfLat) && cursor.isNull(_cursorIndexOfLon)) {
                    _tmpCoordinates = null
                } else {
                    val _tmpLat: Double
                    _tmpLat = cursor.getDouble(_cursorIndexOfLat)
                    val _tmpLon: Double
                    _tmpLon = cursor.getDouble(_cursorIndexOfLon)
                    _tmpCoordinates = GeoCoordinates(
                        lat = _tmpLat,
                        lon = _tmpLon,
                    )
                }
                val _tmpLine1: String?
                if (cursor.isNull(_cursorIndexOfLine1)) {
                    _tmpLine1 = null
                } else {
                    _tmpLine1 = cursor.getString(_cursorIndexOfLine1)
                }
                val _tmpLine2: String?
                if (cursor.isNull(_cursorIndexOfLine2)) {
                    _tmpLine2 = null
                } else {
                    _tmpLine2 = cursor.getString(_cursorIndexOfLine2)
                }
                val _tmpPostalCode: String?
                if (cursor.isNull(_cursorIndexOfPostalCode)) {
                    _tmpPostalCode = null
                } else {
                    _tmpPostalCode = cursor.getString(_cursorIndexOfPostalCode)
                }
                // stateId is checked for null first, so a null column stays null instead of
                // reading as 0.
                val _tmpStateId: Int?
                if (cursor.isNull(_cursorIndexOfStateId)) {
                    _tmpStateId = null
                } else {
                    _tmpStateId = cursor.getInt(_cursorIndexOfStateId)
                }
                val _tmpPlace: String?
                if (cursor.isNull(_cursorIndexOfPlace)) {
                    _tmpPlace = null
                } else {
                    _tmpPlace = cursor.getString(_cursorIndexOfPlace)
                }
                // Unlike the carriers and the coordinates, the address is always built, even when
                // all five of its columns are null, so every ConsultingCenter carries a non-null
                // Address.
                val _tmpAddress: Address
                _tmpAddress = Address(
                    line1 = _tmpLine1,
                    line2 = _tmpLine2,
                    postalCode = _tmpPostalCode,
                    stateId = _tmpStateId,
                    place = _tmpPlace,
                )
                // A carrier is null only when all three of its columns are null. A single non-null
                // title, phone number or mail yields a Carrier whose other fields stay null.
                val _tmpCarrier: Carrier?
                if (cursor.isNull(_cursorIndexOfTitle_1) &&
                        cursor.isNull(_cursorIndexOfPhoneNumber_1) &&
                        cursor.isNull(_cursorIndexOfMail_1)) {
                    _tmpCarrier = null
                } else {
                    val _tmpTitle_1: String?
                    if (cursor.isNull(_cursorIndexOfTitle_1)) {
                        _tmpTitle_1 = null
                    } else {
                        _tmpTitle_1 = cursor.getString(_cursorIndexOfTitle_1)
                    }
                    val _tmpPhoneNumber_1: String?
                    if (cursor.isNull(_cursorIndexOfPhoneNumber_1)) {
                        _tmpPhoneNumber_1 = null
                    } else {
                        _tmpPhoneNumber_1 = cursor.getString(_cursorIndexOfPhoneNumber_1)
                    }
                    val _tmpMail_1: String?
                    if (cursor.isNull(_cursorIndexOfMail_1)) {
                        _tmpMail_1 = null
                    } else {
                        _tmpMail_1 = cursor.getString(_cursorIndexOfMail_1)
                    }
                    _tmpCarrier = Carrier(
                        title = _tmpTitle_1,
                        phoneNumber = _tmpPhoneNumber_1,
                        mail = _tmpMail_1,
                    )
                }
                // The "carrier2_" columns fill carrierOne and the "carrier3_" columns fill
                // carrierTwo further down, so the number in a column prefix runs one ahead of the
                // property name. Keep that offset when adding or renaming carrier columns.
                val _tmpCarrier2: Carrier?
                if (cursor.isNull(_cursorIndexOfTitle_2) &&
                        cursor.isNull(_cursorIndexOfPhoneNumber_2) &&
                        cursor.isNull(_cursorIndexOfMail_2)) {
                    _tmpCarrier2 = null
                } else {
                    val _tmpTitle_2: String?
                    if (cursor.isNull(_cursorIndexOfTitle_2)) {
                        _tmpTitle_2 = null
                    } else {
                        _tmpTitle_2 = cursor.getString(_cursorIndexOfTitle_2)
                    }
                    val _tmpPhoneNumber_2: String?
                    if (cursor.isNull(_cursorIndexOfPhoneNumber_2)) {
                        _tmpPhoneNumber_2 = null
                    } else {
                        _tmpPhoneNumber_2 = cursor.getString(_cursorIndexOfPhoneNumber_2)
                    }
                    val _tmpMail_2: String?
                    if (cursor.isNull(_cursorIndexOfMail_2)) {
                        _tmpMail_2 = null
                    } else {
                        _tmpMail_2 = cursor.getString(_cursorIndexOfMail_2)
                    }
                    _tmpCarrier2 = Carrier(
                        title = _tmpTitle_2,
                        phoneNumber = _tmpPhoneNumber_2,
                        mail = _tmpMail_2,
                    )
                }
                val _tmpCarrier3: Carrier?
                if (cursor.isNull(_cursorIndexOfTitle_3) &&
                        cursor.isNull(_cursorIndexOfPhoneNumber_3) &&
                        cursor.isNull(_cursorIndexOfMail_3)) {
                    _tmpCarrier3 = null
                } else {
                    val _tmpTitle_3: String?
                    if (cursor.isNull(_cursorIndexOfTitle_3)) {
                        _tmpTitle_3 = null
                    } else {
                        _tmpTitle_3 = cursor.getString(_cursorIndexOfTitle_3)
                    }
                    val _tmpPhoneNumber_3: String?
                    if (cursor.isNull(_cursorIndexOfPhoneNumber_3)) {
                        _tmpPhoneNumber_3 = null
                    } else {
                        _tmpPhoneNumber_3 = cursor.getString(_cursorIndexOfPhoneNumber_3)
                    }
                    val _tmpMail_3: String?
                    if (cursor.isNull(_cursorIndexOfMail_3)) {
                        _tmpMail_3 = null
                    } else {
                        _tmpMail_3 = cursor.getString(_cursorIndexOfMail_3)
                    }
                    _tmpCarrier3 = Carrier(
                        title = _tmpTitle_3,
                        phoneNumber = _tmpPhoneNumber_3,
                        mail = _tmpMail_3,
                    )
                }
                val _item: ConsultingCenter
                _item = ConsultingCenter(
                    nid = _tmpNid,
                    lastUpdated = _tmpLastUpdated,
                    title = _tmpTitle,
                    body = _tmpBody,
                    taxonomyCategoryIds = _tmpTaxonomyCategoryIds,
                    mail = _tmpMail,
                    coordinates = _tmpCoordinates,
                    specialExperience = _tmpSpecialExperience,
                    openingTimes = _tmpOpeningTimes,
                    phoneNumber = _tmpPhoneNumber,
                    otherPhoneNumbers = _tmpOtherPhoneNumbers,
                    website = _tmpWebsite,
                    mainFocuses = _tmpMainFocuses,
                    instagramUrl = _tmpInstagramUrl,
                    facebookUrl = _tmpFacebookUrl,
                    tiktokUrl = _tmpTiktokUrl,
                    xUrl = _tmpXUrl,
                    linkedinUrl = _tmpLinkedinUrl,
                    xingUrl = _tmpXingUrl,
                    whatsappUrl = _tmpWhatsappUrl,
                    youtubeUrl = _tmpYoutubeUrl,
                    address = _tmpAddress,
                    carrier = _tmpCarrier,
                    carrierOne = _tmpCarrier2,
                    carrierTwo = _tmpCarrier3,
                    isVideoConsultingPossible = _tmpIsVideoConsultingPossible,
                    isLormConsultingPossible = _tmpIsLormConsultingPossible,
                    lormDescription = _tmpLormDescription,
                    dgsKey = _tmpDgsKey,
                    dgsDescrption = _tmpDgsDescrption,
                )
                _result.add(_item)
            }
            // A new list is returned on every call. Rows keep the cursor's order, so any sorting
            // has to come from the statement itself.
            return _result
        } finally {
            // Closing in finally also covers a column lookup that throws for a missing name, and a
            // converter that throws, so the cursor never stays open after call returns or fails.
            cursor.close()
        }
    }

    /**
     * The statement is released only when this object is finalized, not at the end of call, so the
     * same statement stays usable if call runs again.
     */
    fun finalize() {
        statement.release()
    }
}
