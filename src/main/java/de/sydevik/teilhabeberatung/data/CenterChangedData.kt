/*
 * Holds one record that pairs an `nid` with its `changed` value, both read as strings.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CenterChangedData(
    @Json(name = "nid") val nid: String,
    @Json(name = "changed") val changed: String
)
