package com.zenvatix.axp.axpcore;

import app.cash.sqldelight.driver.android.AndroidSqliteDriver;

import co.touchlab.kermit.BaseLogger;

import com.zenvatix.axp.sqldelight.data.ContentPageQueries;

public final class DatabaseImpl extends BaseLogger {

    public final ContentPageQueries contentCatalogQueries;

    public final ContentPageQueries contentElementQueries;

    public final ContentPageQueries contentElementPropertiesQueries;

    public final ContentPageQueries contentPageQueries;

    /**
     * The one driver is handed to the superclass and to all four query objects, so they share it.
     * Each field gets its own ContentPageQueries instance, even though all four have the same
     * type.
     */
    public DatabaseImpl(AndroidSqliteDriver driver) {
        super(driver);
        this.contentCatalogQueries = new ContentPageQueries(driver);
        this.contentElementQueries = new ContentPageQueries(driver);
        this.contentElementPropertiesQueries = new ContentPageQueries(driver);
        this.contentPageQueries = new ContentPageQueries(driver);
    }
}
