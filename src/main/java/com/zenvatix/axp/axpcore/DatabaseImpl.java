/*
 * Groups the SQLDelight query objects for catalogs, elements, element properties and pages over
 * one SqlDriver. It inherits transaction support from TransacterImpl, which works on that same
 * driver.
 */
package com.zenvatix.axp.axpcore;

import app.cash.sqldelight.TransacterImpl;
import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlSchema;

import com.zenvatix.axp.sqldelight.data.ContentCatalogQueries;
import com.zenvatix.axp.sqldelight.data.ContentElementPropertiesQueries;
import com.zenvatix.axp.sqldelight.data.ContentElementQueries;
import com.zenvatix.axp.sqldelight.data.ContentPageQueries;

import kotlin.Unit;

public final class DatabaseImpl extends TransacterImpl {

    /**
     * Static, so every DatabaseImpl shares the one DatabaseSchema.INSTANCE. An SqlSchema describes
     * how to create or migrate the database through a driver.
     */
    public static final SqlSchema<QueryResult.Value<Unit>> Schema = DatabaseSchema.INSTANCE;

    public final ContentCatalogQueries contentCatalogQueries;

    public final ContentElementQueries contentElementQueries;

    public final ContentElementPropertiesQueries contentElementPropertiesQueries;

    public final ContentPageQueries contentPageQueries;

    /**
     * The one driver is handed to the superclass and to all four query objects, so they share it.
     */
    public DatabaseImpl(SqlDriver driver) {
        // Java requires the superclass call first, so the transacter holds the driver before any
        // query object is built.
        super(driver);
        this.contentCatalogQueries = new ContentCatalogQueries(driver);
        this.contentElementQueries = new ContentElementQueries(driver);
        this.contentElementPropertiesQueries = new ContentElementPropertiesQueries(driver);
        this.contentPageQueries = new ContentPageQueries(driver);
    }
}
