/*
 * Holds a source response: status, source, sortBy and its consulting centers.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent keys fall back to these empty defaults.
 */
@JsonClass(generateAdapter = true)
data class ConsultingCenterSource(
    @Json(name = "status") val status: String = "",
    @Json(name = "source") val source: String = "",
    @Json(name = "sortBy") val sortBy: String = "",
    @Json(name = "centers") val centers: List<ConsultingCenter> = emptyList(),
)
