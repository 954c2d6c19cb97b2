/*
 * Holds one competence entry from JSON. Every property is nullable and defaults to null, so a
 * missing key and an explicit null give the same object.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FieldBsLormenKompetenz(
    @Json(name = "value") val value: Boolean? = null,
    @Json(name = "field_key") val fieldKey: String? = null,
    @Json(name = "field_description") val fieldDescription: String? = null,
    @Json(name = "icon_url") val iconUrl: String? = null
)
