/*
 * Data model for a JSON object holding a list of links, where each link has a header title, title,
 * type, url and keyword list, all declared non-null.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportForm(@Json(name = "links") val links: List<Link>) {
    @JsonClass(generateAdapter = true)
    data class Link(
        @Json(name = "headertitle") val headertitle: String,
        @Json(name = "title") val title: String,
        @Json(name = "type") val type: String,
        @Json(name = "url") val url: String,
        @Json(name = "keywords") val keywords: List<String>
    )
}
