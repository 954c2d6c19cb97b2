/*
 * Turns the first row of a Room query into a ConsultingCenter, with its nested coordinates,
 * address and up to three carriers. The call method opens a cursor through the owning DAO's
 * database with the prepared statement. It looks up every column index by name, and if a row
 * exists reads each column into a local value. List columns are passed through the DAO's
 * converter, and the nested objects are assembled before the final constructor call. The cursor is
 * closed on every exit path. The statement is released only when this object is finalized, so call
 * can run several times against the same bound statement until then.
 */
package de.sydevik.teilhabeberatung.data.source.local

import android.database.Cursor

import androidx.room.RoomSQLiteQuery

import androidx.room.util.getColumnIndexOrThrow

import de.sydevik.teilhabeberatung.data.ConsultingCenter

import androidx.room.util.query

import java.util.concurrent.Callable

/**
 * Reads the first row of the statement's result as a [ConsultingCenter], or null if there is none.
 */
internal class ConsultingCenterQuery(
    private val impl: ConsultingCenterDao_Impl,
    private val statement: RoomSQLiteQuery,
) : Callable<ConsultingCenter?> {
    /**
     * Runs synchronously on whatever thread invokes it; as a Callable it leaves the choice of
     * thread to the caller, while database access goes through the owning DAO's __db field.
     */
    override fun call(): ConsultingCenter? {
        // The cursor is opened before the try block, so if the query itself throws there is no
        // cursor yet and nothing for the finally block to close.
        val _cursor: Cursor = query(impl.__db, statement, false)

        // Everything that can throw after the cursor exists sits inside this try, including
        // missing-column lookups and converter calls, so the finally block closes the cursor on
        // success, on a null result and on any exception.
        try {
            // getColumnIndexOrThrow throws if the named column is not in the result set. All
            // indexes are resolved before moveToFirst, so a statement whose SELECT lacks any of
            // these columns fails even when it matches no rows.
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
            val _cursorIndexOfLormDescription = getColumnIndexOrThrow(_cursor, "lormDescription")
            val _cursorIndexOfDgsKey = getColumnIndexOrThrow(_cursor, "dgsKey")
            // The lookup string must match the stored column name exactly as written here; its
            // value ends up in _tmpDgsDescription below, so renaming only one side makes this
            // lookup throw.
            val _cursorIndexOfDgsDescrption = getColumnIndexOrThrow(_cursor, "dgsDescrption")
            val _cursorIndexOfLat = getColumnIndexOrThrow(_cursor, "lat")
            val _cursorIndexOfLon = getColumnIndexOrThrow(_cursor, "lon")
            val _cursorIndexOfLine1 = getColumnIndexOrThrow(_cursor, "line1")
            val _cursorIndexOfLine2 = getColumnIndexOrThrow(_cursor, "line2")
            val _cursorIndexOfPostalCode = getColumnIndexOrThrow(_cursor, "postalCode")
            val _cursorIndexOfStateId = getColumnIndexOrThrow(_cursor, "stateId")
            val _cursorIndexOfPlace = getColumnIndexOrThrow(_cursor, "place")
            // The three carrier groups share field names, so their columns carry the prefixes
            // carrier_, carrier2_ and carrier3_. The _1, _2 and _3 index suffixes map to the
            // primary, secondary and tertiary carrier built further down.
            val _cursorIndexOfTitle_1 = getColumnIndexOrThrow(_cursor, "carrier_title")
            val _cursorIndexOfPhoneNumber_1 = getColumnIndexOrThrow(_cursor, "carrier_phoneNumber")
            val _cursorIndexOfMail_1 = getColumnIndexOrThrow(_cursor, "carrier_mail")
            val _cursorIndexOfTitle_2 = getColumnIndexOrThrow(_cursor, "carrier2_title")
            val _cursorIndexOfPhoneNumber_2 = getColumnIndexOrThrow(_cursor, "carrier2_phoneNumber")
            val _cursorIndexOfMail_2 = getColumnIndexOrThrow(_cursor, "carrier2_mail")
            val _cursorIndexOfTitle_3 = getColumnIndexOrThrow(_cursor, "carrier3_title")
            val _cursorIndexOfPhoneNumber_3 = getColumnIndexOrThrow(_cursor, "carrier3_phoneNumber")
            val _cursorIndexOfMail_3 = getColumnIndexOrThrow(_cursor, "carrier3_mail")
            // Declared without a value and assigned exactly once in each branch below. moveToFirst
            // returns false on an empty result, which yields null, and only the first row is ever
            // read, so any further rows are ignored.
            val _result: ConsultingCenter?
            if (_cursor.moveToFirst()) {
                val _tmpId: Int
                // nid and lastUpdated are read without an isNull check because they map to
                // non-null Int and Long fields of the result.
                _tmpId = _cursor.getInt(_cursorIndexOfNid)
                val _tmpLastUpdated: Long
                _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated)
                // Each nullable text column is checked with isNull before getString, so an SQL
                // NULL becomes Kotlin null rather than whatever the cursor would return for a
                // missing value.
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
                // The category ids are stored as one text column. The raw string, which may be
                // null, is handed to the DAO's converter, whose intListFromDb must return a
                // non-null List<Int>, so the converter decides what a NULL column turns into.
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
                val _tmpOtherPhoneNumbers: List<String>
                // Same pattern as the category ids: the nullable raw text goes through
                // stringListFromDb, which yields the non-null List<String> the model expects.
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
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsVideoConsultingPossible)
                // Booleans are stored as integers and any non-zero value counts as true; for
                // example a stored 1 gives true and a stored 0 gives false.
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
                val _tmpStateId: Int?
                if (_cursor.isNull(_cursorIndexOfStateId)) {
                    _tmpStateId = null
                } else {
                    // stateId is a nullable Int, so the isNull check is what separates a missing
                    // state from a real value.
                    _tmpStateId = _cursor.getInt(_cursorIndexOfStateId)
                }
                val _tmpPlace: String?
                if (_cursor.isNull(_cursorIndexOfPlace)) {
                    _tmpPlace = null
                } else {
                    _tmpPlace = _cursor.getString(_cursorIndexOfPlace)
                }
                // Unlike the coordinates and carriers, the address is always constructed, even
                // when all five of its columns are NULL. Readers of the result therefore get an
                // Address with all-null fields rather than a null Address.
                val _tmpAddress: ConsultingCenter.Address = ConsultingCenter.Address(_tmpLine1, _tmpLine2, _tmpPostalCode, _tmpStateId, _tmpPlace)
                // A carrier is null only when its title, phone number and mail are all NULL. For
                // example, a row with only carrier_phoneNumber set gives Carrier(null, that
                // number, null).
                val _tmpPrimaryCarrier: ConsultingCenter.Carrier?
                if (_cursor.isNull(_cursorIndexOfTitle_1) &&
                    _cursor.isNull(_cursorIndexOfPhoneNumber_1) &&
                    _cursor.isNull(_cursorIndexOfMail_1)) {
                    _tmpPrimaryCarrier = null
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
                    _tmpPrimaryCarrier = ConsultingCenter.Carrier(_tmpTitle_1, _tmpPhoneNumber_1, _tmpMail_1)
                }
                // Same all-NULL rule as the primary carrier, applied to the carrier2_ prefixed
                // columns.
                val _tmpSecondaryCarrier: ConsultingCenter.Carrier?
                if (_cursor.isNull(_cursorIndexOfTitle_2) &&
                    _cursor.isNull(_cursorIndexOfPhoneNumber_2) &&
                    _cursor.isNull(_cursorIndexOfMail_2)) {
                    _tmpSecondaryCarrier = null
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
                    _tmpSecondaryCarrier = ConsultingCenter.Carrier(_tmpTitle_2, _tmpPhoneNumber_2, _tmpMail_2)
                }
                // Same all-NULL rule again, for the carrier3_ prefixed columns.
                val _tmpTertiaryCarrier: ConsultingCenter.Carrier?
                if (_cursor.isNull(_cursorIndexOfTitle_3) &&
                    _cursor.isNull(_cursorIndexOfPhoneNumber_3) &&
                    _cursor.isNull(_cursorIndexOfMail_3)) {
                    _tmpTertiaryCarrier = null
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
                    _tmpTertiaryCarrier = ConsultingCenter.Carrier(_tmpTitle_3, _tmpPhoneNumber_3, _tmpMail_3)
                }
                // The arguments are positional, and their order differs from the column order
                // above: coordinates come right after mail, address and carriers follow the last
                // URL, and the two booleans come after the carriers. Many neighbouring parameters
                // are String?, so the compiler cannot catch a swapped pair if the ConsultingCenter
                // constructor changes.
                _result = ConsultingCenter(_tmpId,_tmpLastUpdated,_tmpTitle,_tmpBody,_tmpTaxonomyCategoryIds,_tmpMail,_tmpCoordinates,_tmpSpecialExperience,_tmpOpeningTimes,_tmpPhoneNumber,_tmpOtherPhoneNumbers,_tmpWebsite,_tmpMainFocuses,_tmpInstagramUrl,_tmpFacebookUrl,_tmpTiktokUrl,_tmpXUrl,_tmpLinkedinUrl,_tmpXingUrl,_tmpWhatsappUrl,_tmpYoutubeUrl,_tmpAddress,_tmpPrimaryCarrier,_tmpSecondaryCarrier,_tmpTertiaryCarrier,_tmpIsVideoConsultingPossible,_tmpIsLormConsultingPossible,_tmpLormDescription,_tmpDgsKey,_tmpDgsDescription)
            } else {
                // This branch is reached when the query matched no rows, which callers see as a
                // null ConsultingCenter.
                _result = null
            }
            return _result
        } finally {
            // The cursor closes after _result has been computed and also when an exception
            // escapes, so the returned object never depends on the open cursor.
            _cursor.close()
        }
    }

    // Releases the prepared statement once this query is collected.
    protected fun finalize() {
        // call never releases the statement, so it can run repeatedly with the same bound
        // arguments. After release, RoomSQLiteQuery returns the statement to Room's pool for
        // reuse, so this object must not be called again.
        statement.release()
    }
}
