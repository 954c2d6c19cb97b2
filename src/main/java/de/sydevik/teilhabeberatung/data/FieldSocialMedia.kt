/*
 * Holds a social media link's uri, title and option strings for JSON mapping.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FieldSocialMedia(
    @Json(name = "uri") val uri: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "options") val options: List<String>? = emptyList()
)
