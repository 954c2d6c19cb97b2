/*
 * Describes a JSON document with a root URL and a list of links, each holding an identifier, an
 * integer type, a video id and a link string.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignLinks(
    @Json(name = "root_url") val rootUrl: String,
    @Json(name = "links") val links: List<Link>
) {
    @JsonClass(generateAdapter = true)
    data class Link(
        @Json(name = "identifier") val identifier: String,
        @Json(name = "type") val type: Int,
        @Json(name = "video_id") val videoId: String,
        @Json(name = "simple_link") val simple_link: String
    )
}
