/*
 * Ties a remote data source, a SQLDelight cache and a config together to serve pages, run searches
 * and track relevant content. When the config has a relevant-content provider, construction starts
 * a background collection of the cache's selectNew query into relevantContent.
 * refreshRelevantContent fetches entries from that provider, strips a leading slash from each URL
 * and writes them to the cache inside a transaction, and the query then re-emits. search and
 * decode share one lenient Json instance.
 */
package com.zenvatix.axp

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import co.touchlab.kermit.Logger
import com.zenvatix.axp.data.AxpJsonBodyElement
import com.zenvatix.axp.sqldelight.AxpDatabaseCache
import com.zenvatix.axp.sqldelight.data.ContentCatalog
import io.ktor.utils.io.jvm.javaio.toInputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.Clock
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.okio.decodeFromBufferedSource

class Axp(
    val dataSource: RemoteAxpDataSource,
    val cache: AxpDatabaseCache,
    val config: AxpConfig
) {
    /**
     * Unknown keys are skipped, and values that don't fit a property that has a default, such as
     * null for a non-null type, fall back to that default.
     */
    val json = Json { isLenient = true; ignoreUnknownKeys = true; coerceInputValues = true }

    /** Pages by route, from the server or, offline, from the cache. */
    val contentProvider = AxpContentProvider(this)

    // Update relevant content with data from DB so it has relevant content data in background
    val relevantContent = MutableStateFlow<List<ContentCatalog>?>(null)

    /**
     * Without a relevantContentProvider nothing is collected and relevantContent stays null; the
     * collection runs in GlobalScope, so it is never cancelled here.
     */
    init {
        config.relevantContentProvider?.let {
            cache.db.contentCatalogQueries.selectNew()
                .asFlow()
                .mapToList(Dispatchers.Default)
                .onEach { data ->
                    log("New content: $data")

                    // Each re-run of the query after a cache change replaces the whole list.
                    relevantContent.value = data
                }
                .catch { throwable ->
                    Logger.e { "Error retrieving new relevant content from DB: ${throwable.message}" }

                    throwable.printStackTrace()
                }
                .launchIn(GlobalScope)
        }
    }

    fun markAllRelevantContentRead() {
        cache.db.contentCatalogQueries.run {
            // Every row gets the same current Unix time in seconds.
            val viewedAt = Clock.System.now().epochSeconds

            updateAllContentViewed(viewedAt)
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    suspend fun search(query: String, searchUrl: String): Result<List<AxpContentElement>> = runCatching {
        // Inside runCatching this becomes a failed Result, not a thrown exception.
        val search = dataSource.search ?:
            throw IllegalStateException("Data source is not searchable.")
        val searchJson = decode<List<AxpJsonBodyElement>>(search.searchByFormatUrl(query, searchUrl))

        // Elements whose conversion yields null are dropped.
        searchJson.mapNotNull { it.toContentElement() }
    }

    @OptIn(ExperimentalSerializationApi::class)
    internal inline fun <reified T> decode(jsonSource: JsonSource): T = when (jsonSource) {
        is BufferedSourceJsonSource -> json.decodeFromBufferedSource<T>(jsonSource.bufferedSource)
        is ByteReadChannelJsonSource -> json.decodeFromStream<T>(jsonSource.byteReadChannel.toInputStream())
    }

    suspend fun refreshRelevantContent(isFirst: Boolean = false) {
        log("Retrieving relevant content from server (testurl: null)")
        try {
            // Returns without touching the cache when there is no provider or it yields null.
            val relevantContent = config.relevantContentProvider?.getRelevantContent() ?: return

            val relevantContentWithStrippedUrls = relevantContent.data.map { relevantContentEntry ->
                val strippedUrls = relevantContentEntry.urls.map { relevantContentUrl ->

                    // Remove / at start
                    relevantContentUrl.removePrefix("/")
                }

                relevantContentEntry.copy(urls = strippedUrls)
            }

            // The first refresh inserts, and later ones replace existing rows.
            if (isFirst) {
                cache.db.transaction {
                    cache.insert(relevantContentWithStrippedUrls)
                }
            } else {
                cache.db.transaction {
                    cache.replace(relevantContentWithStrippedUrls)
                }
            }
        } catch (e: Throwable) {
            // Rethrowing keeps coroutine cancellation working, while other failures are only
            // printed.
            if (e is CancellationException) throw e
            e.printStackTrace()
        }
    }
}
