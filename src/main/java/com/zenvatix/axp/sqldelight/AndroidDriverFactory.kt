package com.zenvatix.axp.sqldelight

import android.content.Context
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.zenvatix.axp.axpcore.DatabaseImpl

class AndroidDriverFactory(context: Context, mode: Int) {

    // Mode 1 keeps the application context, any other mode the given one
    val context: Context = when (mode) {
        1 -> context.applicationContext
        else -> context
    }

    /**
     * Opens the content cache database; a null name keeps it in memory only.
     */
    fun createDriver(name: String? = "axp.db"): SqlDriver =
        AndroidSqliteDriver(DatabaseImpl.Schema, context, name, callback = SqlDriverCallback())
}
