/*
 * Fetches page files by name from a base URL with a Ktor HttpClient and returns the response body
 * as a streamed JSON source. An optional search helper uses the same client.
 */
package com.zenvatix.axp

import de.sydevik.teilhabeberatung.api.Backend
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsChannel

class RemoteAxpDataSource {
    private val httpClient: HttpClient
    private val baseUrl: String

    /** Null when the backend offers no search. */
    val search: RemoteAxpDataSourceSearch?

    /**
     * [baseUrl] (with a trailing slash) is the page host, DEVELOPMENT_ENDPOINT unless set otherwise.
     */
    constructor(
        httpClient: HttpClient,
        baseUrl: String = Backend.url(DEVELOPMENT_ENDPOINT),
        search: RemoteAxpDataSourceSearch? = RemoteAxpDataSourceSearch(httpClient)
    ) {
        this.httpClient = httpClient
        this.baseUrl = baseUrl
        this.search = search
    }

    suspend fun loadAxpPageByName(
        filename: String
    ): JsonSource {
        // This is plain concatenation, so baseUrl needs its trailing slash: "base/" plus
        // "home.json" gives "base/home.json".
        val staticFileUrl = baseUrl + filename
        // The body stays an open channel and is handed back unread for the caller to parse.
        val channel = httpClient.get(staticFileUrl).bodyAsChannel()
        return ByteReadChannelJsonSource(channel)
    }

    internal companion object {
        const val DEVELOPMENT_ENDPOINT = "https://www.content-host.example/"
    }
}
