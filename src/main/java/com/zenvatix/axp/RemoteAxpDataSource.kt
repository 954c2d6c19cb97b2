package com.zenvatix.axp

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsChannel

class RemoteAxpDataSource {
    private val httpClient: HttpClient

    constructor(httpClient: HttpClient) {
        this.httpClient = httpClient
    }

    suspend fun loadAxpPageByName(
        filename: String
    ): JsonSource {
        // Filename is appended as-is after the trailing slash, so a leading slash would double it.
        val staticFileUrl = DEVELOPMENT_ENDPOINT + filename
        // The body is handed on as an unread channel.
        val channel = httpClient.get(staticFileUrl).bodyAsChannel()
        return ByteReadChannelJsonSource(channel)
    }

    internal companion object {
        const val DEVELOPMENT_ENDPOINT = "https://www.content-host.example/"
    }
}
