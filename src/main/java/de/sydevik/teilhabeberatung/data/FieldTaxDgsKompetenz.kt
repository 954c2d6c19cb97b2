/*
 * Holds one taxonomy reference mapped from snake_case JSON keys; every property is nullable and
 * defaults to null, so any key may be missing.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Makes Moshi look up the generated FieldTaxDgsKompetenzJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class FieldTaxDgsKompetenz(
    @Json(name = "target_id")
    val targetId: Int? = null,
    @Json(name = "target_type")
    val targetType: String? = null,
    @Json(name = "target_uuid")
    val targetUuid: String? = null,
    @Json(name = "url")
    val url: String? = null,
    @Json(name = "field_key")
    val fieldKey: String? = null,
    @Json(name = "field_description")
    val fieldDescription: String? = null,
    @Json(name = "icon_url")
    val iconUrl: String? = null,
)
