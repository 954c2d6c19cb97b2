/*
 * Checks with a HEAD request whether the app survey page is reachable. It returns the URL built by
 * Backend.url only for a 2xx response; a failed response or any thrown error gives null.
 */
package de.sydevik.teilhabeberatung.data

import de.sydevik.teilhabeberatung.api.Backend
import de.sydevik.teilhabeberatung.util.await
import okhttp3.OkHttpClient
import okhttp3.Request

class GetAppSurveyUseCase(
    private val httpClient: OkHttpClient,
) {
    suspend operator fun invoke(): String? {
        val url = Backend.url("https://www.teilhabeberatung.de/umfrage-zur-app?quelle=app")
        val request: Request = Request.Builder().head().url(url).build()
        val call = httpClient.newCall(request)
        return try {
            val response = call.await()
            if (response.isSuccessful) url else null
        } catch (throwable: Throwable) {
            null
        }
    }
}
