/*
 * Builds and upgrades the SQLite database for the generated schema. The open helper calls onCreate
 * for a new file and onUpgrade when the stored version is lower than the schema version. It calls
 * onOpen on every open.
 */
package com.zenvatix.axp.sqldelight

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.zenvatix.axp.axpcore.DatabaseImpl

class SqlDriverCallback (
    vararg val callbacks: AfterVersion
) : SupportSQLiteOpenHelper.Callback(DatabaseImpl.Schema.version.toInt()) {

    val schema: SqlSchema<QueryResult.Value<Unit>>
        = DatabaseImpl.Schema

    override fun onCreate(database: SupportSQLiteDatabase) {
        val driver = AndroidSqliteDriver(database)
        schema.create(driver).value
    }

    override fun onUpgrade(
        database: SupportSQLiteDatabase,
        oldVersion_: Int,
        newVersion_: Int
    ) {
        val driver = AndroidSqliteDriver(database)
        // Any AfterVersion callbacks given to the constructor run during migration at their
        // versions.
        schema.migrate(
            driver = driver,
            oldVersion = oldVersion_.toLong(),
            newVersion = newVersion_.toLong(),
            callbacks = *callbacks
        ).value
    }

    override fun onOpen(database: SupportSQLiteDatabase) {
        // SQLite enforces foreign keys per connection, so this must be set on each open.
        database.execSQL("PRAGMA foreign_keys=ON;")
    }

}
