/*
 * Supplies AppDb with its DAOs, the table list and the statements that create the database. Each
 * DAO is created on first request and then reused for this database instance. On a new file, the
 * open delegate runs every statement in SCHEMA, and Room's reset drops every table in TABLES. The
 * same TABLES array drives both change observation and clearing.
 */
package de.sydevik.teilhabeberatung.data.source.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/**
 * The implementation Room's compiler would generate for [AppDb], written by hand: the schema is
 * the tables and columns that the DAO _Impl classes read and write.
 */
class AppDb_Impl : AppDb() {

    /**
     * by lazy is synchronized by default, so concurrent first calls still get one shared DAO.
     */
    private val _consultingCenterDao by lazy { ConsultingCenterDao_Impl(this) }
    private val _federalStateDao by lazy { FederalStateDao_Impl(this) }
    private val _userDao by lazy { UserDao_Impl(this) }

    override fun consultingCenterDao(): ConsultingCenterDao = _consultingCenterDao

    override fun federalStateDao(): FederalStateDao = _federalStateDao

    override fun userDao(): UserDao = _userDao

    /**
     * VERSION is the version Room records in the database file; the same identity string is passed
     * as both the identity hash and the legacy hash.
     */
    override fun createOpenDelegate(): RoomOpenDelegateMarker =
        object : RoomOpenDelegate(VERSION, IDENTITY_HASH, IDENTITY_HASH) {
            override fun createAllTables(connection: SQLiteConnection) {
                // IF NOT EXISTS lets this run on a file that already holds some of the tables
                // without failing.
                SCHEMA.forEach { connection.execSQL(it) }
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                // Only the names in TABLES are dropped, so a table must appear there as well as in
                // SCHEMA to be removed on a reset.
                TABLES.forEach { connection.execSQL("DROP TABLE IF EXISTS `$it`") }
            }

            override fun onCreate(connection: SQLiteConnection) {}

            override fun onOpen(connection: SQLiteConnection) {
                // The invalidation tracker is set up on each open so that observed queries are
                // told about writes to the tracked tables.
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {}

            override fun onPostMigrate(connection: SQLiteConnection) {}

            override fun onValidateSchema(connection: SQLiteConnection) = ValidationResult(true, null)
        }

    /**
     * Observers are notified only for the tables named here, so a table has to be in TABLES to be
     * observable.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, *TABLES)

    /**
     * Passes false for foreign keys, as no statement in SCHEMA declares one, and empties each
     * table in TABLES.
     */
    override fun clearAllTables() = performClear(false, *TABLES)

    /**
     * Room checks that an instance of each listed converter class was added to the builder, which
     * DataModule.provideAppDb does.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mapOf(
        ConsultingCenterDao::class to listOf(ConsultingCenterConverter::class),
        UserDao::class to listOf(ConsultingCenterConverter::class)
    )

    private companion object {
        const val VERSION = 1
        const val IDENTITY_HASH = "teilhabeberatung-appdb-1"
        // Each name must match the table name in the CREATE statements below exactly, including
        // the lower-case users table.
        val TABLES = arrayOf("ConsultingCenter", "FederalState", "users")
        val SCHEMA = listOf(
            "CREATE TABLE IF NOT EXISTS `ConsultingCenter` (`nid` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, " +
                "`title` TEXT, `body` TEXT, `taxonomyCategoryIds` TEXT, `mail` TEXT, `specialExperience` TEXT, " +
                "`openingTimes` TEXT, `phoneNumber` TEXT, `otherPhoneNumbers` TEXT, `website` TEXT, `mainFocuses` TEXT, " +
                "`instagramUrl` TEXT, `facebookUrl` TEXT, `tiktokUrl` TEXT, `xUrl` TEXT, `linkedinUrl` TEXT, `xingUrl` TEXT, " +
                "`whatsappUrl` TEXT, `youtubeUrl` TEXT, `isVideoConsultingPossible` INTEGER NOT NULL, " +
                "`isLormConsultingPossible` INTEGER NOT NULL, `lormDescription` TEXT, `dgsKey` TEXT, `dgsDescrption` TEXT, " +
                "`lat` REAL, `lon` REAL, `line1` TEXT, `line2` TEXT, `postalCode` TEXT, `stateId` INTEGER, `place` TEXT, " +
                "`carrier_title` TEXT, `carrier_phoneNumber` TEXT, `carrier_mail` TEXT, `carrier2_title` TEXT, " +
                "`carrier2_phoneNumber` TEXT, `carrier2_mail` TEXT, `carrier3_title` TEXT, `carrier3_phoneNumber` TEXT, " +
                "`carrier3_mail` TEXT, PRIMARY KEY(`nid`))",
            "CREATE TABLE IF NOT EXISTS `FederalState` (`tid` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`tid`))",
            "CREATE TABLE IF NOT EXISTS `users` (`userid` TEXT NOT NULL, `selected_center_id` INTEGER, " +
                "`filter_settings` TEXT NOT NULL, `appointment_center_id` INTEGER, `federal_state_filter` INTEGER, " +
                "`meeting_date` INTEGER, `meetingText` TEXT NOT NULL, `phone_number` TEXT, `user_mail` TEXT, " +
                "`consultation_kind` TEXT NOT NULL, PRIMARY KEY(`userid`))"
        )
    }
}
