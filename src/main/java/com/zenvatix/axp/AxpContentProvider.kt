package com.zenvatix.axp

import com.zenvatix.axp.data.AxpJsonPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads the page of a route ("axp://name" or a server path). A page read from the server is
 * stored in the cache; the page is then read from the cache (which marks the route read and flags
 * teasers of new content), so when the server can't deliver it, the cached copy is returned, or null.
 */
class AxpContentProvider(private val axp: Axp) {

    suspend fun getLocal(route: String): AxpPage? = withContext(Dispatchers.IO) {
        try {
            axp.cache.persist(getRemote(route))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            log("[$route] Not loaded from the server, reading the cache: $e")
        }
        axp.cache.getPage(route).first().firstOrNull()
    }

    /** The page of [route] from the server; its file is the route without "axp://" or a leading "/". */
    suspend fun getRemote(route: String): AxpPage =
        axp.decode<AxpJsonPage>(axp.dataSource.loadAxpPageByName(route.removePrefix("axp://").removePrefix("/"))).toPage(route)
}
