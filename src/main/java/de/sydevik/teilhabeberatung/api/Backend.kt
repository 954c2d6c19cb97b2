package de.sydevik.teilhabeberatung.api

/**
 * The backend hosts of the app, in one place. By default every URL stays on the host the code
 * names. The system property [PROPERTY] (for example "http://127.0.0.1:8089", the stand-in server
 * of stubs/) points all of them at that one server instead.
 */
object Backend {
    const val PROPERTY = "teilhabeberatung.backend"

    private val server: String?
        get() = System.getProperty(PROPERTY)?.trimEnd('/')

    /** Base URL of [TeilhabeberatungService]. */
    val apiBaseUrl: String
        get() = url("https://www.teilhabeberatung.de/")

    /** The given absolute URL, or the same path and query on the configured server. */
    fun url(url: String): String =
        server?.let { url.replaceFirst(Regex("^https?://[^/]+"), it) } ?: url
}
