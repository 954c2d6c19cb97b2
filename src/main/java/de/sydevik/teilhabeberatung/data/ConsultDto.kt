/*
 * Mirrors one JSON object with eight string-or-null fields, each @Json annotation binding a Kotlin
 * property to its wire key; generateAdapter asks Moshi codegen for an adapter that reads and
 * writes those keys.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsultDto(
        @Json(name = "field_anrede") val fieldAnrede: String?,
        @Json(name = "field_vorname") val fieldVorname: String?,
        @Json(name = "field_nachname") val fieldNachname: String?,
        @Json(name = "field_mail") val fieldMail: String?,
        @Json(name = "field_tel") val fieldPhone: String?,
        @Json(name = "field_dgs") val fieldDgs: String?,
        @Json(name = "field_lormen") val fieldLorm: String?,
        @Json(name = "field_kompetenzlevel") val fieldCompetencies: String?
)
