/*
 * Moshi transfer shape for a main focus entry, mapped to the JSON keys tid and name.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CenterMainFocusDto(
    @Json(name = "tid") val tid: String,
    @Json(name = "name") val name: String
)
