/*
 * Builds a search URL from a template and fetches it with Ktor, returning the response body as a
 * streaming JSON source. A template without a scheme counts as relative and gets hostUrl
 * prepended. Every "%1" in the template is replaced with the URL-encoded query.
 */
package com.zenvatix.axp

import de.sydevik.teilhabeberatung.api.Backend
import com.zenvatix.axp.util.Uri.StringUri
import io.ktor.client.HttpClient
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.encodeURLParameter

class RemoteAxpDataSourceSearch(
    val httpClient: HttpClient,
    val hostUrl: String = Backend.url("https://www.advice-portal.example/"),
) {

    suspend fun searchByFormatUrl(
        query: String,
        formatUrl: String
    ): ByteReadChannelJsonSource {
        // Prepend the hostUrl, if the formatUrl is a relative path
        val resolvedUrl = StringBuilder().apply {
            if (StringUri(formatUrl).scheme == null) {
                append(hostUrl)
                if (hostUrl.endsWith("/")) {
                    setLength(length - 1)
                }
            }
            append(formatUrl)
        }.toString().replace("%1", query.encodeURLParameter())

        val response = httpClient.prepareGet(resolvedUrl).execute()
        return ByteReadChannelJsonSource(response.bodyAsChannel())
    }

}
