/*
 * Writes the content catalog table from relevant content entries. In insert-all mode, every url of
 * every entry becomes a new row. In sync mode, all stored rows are read first. Then rows whose url
 * no entry lists are deleted, urls not yet stored are inserted, and rows whose entry time changed
 * get a new updatedAt. Times are epoch seconds from parseZonedTime, which throws on text that
 * ZonedDateTime cannot parse.
 */
package com.zenvatix.axp.sqldelight

import com.zenvatix.axp.log
import com.zenvatix.axp.data.AxpRelevantContentEntry
import com.zenvatix.axp.sqldelight.data.ContentCatalog
import java.time.ZonedDateTime

/**
 * Run inside a transaction; the constructor argument order picks the mode: catalog sync or
 * insert of every url.
 */
internal class ContentCatalogWriter private constructor(
    private val cache: AxpDatabaseCache,
    private val entries: ArrayList<AxpRelevantContentEntry>,
    private val key: String,
    // inserts every url of the entries instead of syncing the catalog with them
    private val insertAll: Boolean
) : () -> Unit {

    /**
     * Cache first selects sync mode.
     */
    constructor(cache: AxpDatabaseCache, entries: ArrayList<AxpRelevantContentEntry>, key: String) : this(cache, entries, key, false)

    /**
     * Entries first selects insert-all mode.
     */
    constructor(entries: ArrayList<AxpRelevantContentEntry>, cache: AxpDatabaseCache, key: String) : this(cache, entries, key, true)

    override fun invoke() {
        if (insertAll) {
            // Each url is stored without its leading slash, with viewedAt set to the entry time.
            // The url equal to key gets an updatedAt one second later: modifiedAt 1000 gives
            // viewedAt 1000 and updatedAt 1001.
            entries.forEach { entry ->
                entry.urls.forEach { url ->
                    val catalog = ContentCatalog(url.removePrefix("/"), entry.id, entry.modifiedAt.parseZonedTime(), if(url.removePrefix("/") == key) entry.modifiedAt.parseZonedTime() + 1 else entry.modifiedAt.parseZonedTime())
                    log("Catalog Insert: $catalog ($key)")
                    cache.db.contentCatalogQueries.insert(catalog)
                }
            }
            return
        }

        // Every stored row is loaded once, and all three lists below come from this snapshot
        // before any write happens.
        val result = cache.db.contentCatalogQueries.selectAll().executeAsList()

        // A stored row is deleted when no entry lists its url.
        val entriesToDelete = result.filter { stored ->
            entries.none { content ->
                content.urls.contains(stored.url)
            }
        }
        // Urls that are already stored are skipped; new rows are built the same way as in
        // insert-all mode.
        val entriesToInsert = entries.flatMap { content ->
            content.urls.map { url ->
                if(result.any { it.url == url })
                    null
                else
                    ContentCatalog(url.removePrefix("/"), content.id, content.modifiedAt.parseZonedTime(), if(url.removePrefix("/") == key) content.modifiedAt.parseZonedTime() + 1 else content.modifiedAt.parseZonedTime())
            }.filterNotNull()
        }
        // The first entry listing the url decides the result. A row is updated only when that
        // entry's time differs from the stored updatedAt, and only updatedAt is written.
        val entriesToUpdate = result.map { stored ->
            val entry = entries.firstOrNull { content ->
                content.urls.contains(stored.url)
            }
            if(entry != null && (entry.modifiedAt.parseZonedTime() != stored.updatedAt)) {
                ContentCatalog(stored.url, stored.groupId, stored.viewedAt, entry.modifiedAt.parseZonedTime())
            } else {
                null
            }
        }.filterNotNull()


        log("RelevantContent Entries: New: ${entriesToInsert.size} Update: ${entriesToUpdate.size} Delete: ${entriesToDelete.size}")

        // Inserts run first, then deletes, then updates.
        entriesToInsert.forEach { cache.db.contentCatalogQueries.insert(it) }
        entriesToDelete.forEach { cache.db.contentCatalogQueries.delete(it.url) }
        entriesToUpdate.forEach {
            cache.db.contentCatalogQueries.update(it.updatedAt, it.url)
        }
    }

}

/** Seconds since the epoch of an ISO-8601 date-time with offset, e.g. "2024-05-01T10:00:00+02:00". */
private fun String.parseZonedTime(): Long = ZonedDateTime.parse(this).toEpochSecond()
