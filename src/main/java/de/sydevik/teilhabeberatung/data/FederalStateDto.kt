/*
 * Shows how the JSON keys tid and name map to the two required properties.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FederalStateDto(
    @Json(name = "tid") val tid: String,
    @Json(name = "name") val name: String
)
