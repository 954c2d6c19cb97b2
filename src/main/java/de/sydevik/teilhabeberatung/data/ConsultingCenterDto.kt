/*
 * Maps a JSON record in which every field arrives as an array of small objects, most holding one
 * "value", into Kotlin types through Moshi-generated adapters. The outer class holds one list per
 * JSON key, and the nested classes give each array element's shape. getStringValue reads a plain
 * string out of one of those lists.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * nid and title are non-nullable and have no default, so the generated adapter fails the whole
 * parse when either key is missing or null. The other nullable keys without defaults become null
 * when absent. The two competence lists fall back to an empty ArrayList only when the key is
 * absent; an explicit JSON null still yields null.
 */
@JsonClass(generateAdapter = true)
data class ConsultingCenterDto(

    @Json(name = "nid")
    val nid: List<IntValue>,

    @Json(name = "title")
    val title: List<Title>,

    @Json(name = "field_body")
    val fieldBody: List<OptStringValue>?,

    @Json(name = "field_bs_zeiten")
    val fieldBsZeiten: List<OptStringValue>?,

    @Json(name = "field_geofield")
    val fieldGeofield: List<FieldGeofield>?,

    @Json(name = "field_bs_adresse")
    val fieldBsAdresse: List<OptStringValue>?,

    @Json(name = "field_bs_adresse2")
    val fieldBsAdresse2: List<OptStringValue>?,

    @Json(name = "field_bs_plz")
    val fieldBsPlz: List<OptStringValue>?,

    @Json(name = "field_tax_bs_bundesland")
    val fieldTaxBsBundesland: List<FieldTaxBsBundesland>?,

    @Json(name = "field_bs_telefon")
    val fieldBsTelefon: List<OptStringValue>?,

    @Json(name = "field_bs_telefon_weitere")
    val fieldBsTelefonWeitere: List<OptStringValue>?,

    @Json(name = "field_bs_website")
    val fieldBsWebsite: List<WebLink>?,

    @Json(name = "field_bs_mail")
    val fieldBsMail: List<OptStringValue>?,

    @Json(name = "field_bs_traeger_titel")
    val fieldBsTraegerTitel: List<OptStringValue>?,

    @Json(name = "field_bs_traeger_telefon")
    val fieldBsTraegerTelefon: List<OptStringValue>?,

    @Json(name = "field_bs_traeger_mail")
    val fieldBsTraegerMail: List<OptStringValue>?,

    @Json(name = "field_bs_traeger2_titel")
    val fieldBsTraeger2Titel: List<OptStringValue>?,

    @Json(name = "field_bs_traeger2_telefon")
    val fieldBsTraeger2Telefon: List<OptStringValue>?,

    @Json(name = "field_bs_traeger2_mail")
    val fieldBsTraeger2Mail: List<OptStringValue>?,

    @Json(name = "field_bs_traeger3_titel")
    val fieldBsTraeger3Titel: List<OptStringValue>?,

    @Json(name = "field_bs_traeger3_telefon")
    val fieldBsTraeger3Telefon: List<OptStringValue>?,

    @Json(name = "field_bs_traeger3_mail")
    val fieldBsTraeger3Mail: List<OptStringValue>?,

    @Json(name = "field_taxm_bs_kat")
    val fieldTaxmBsKat: List<FieldTaxmBsKat>?,

    @Json(name = "field_bs_berat_schwerpunkt")
    val fieldBsBeratSchwerpunkte: List<OptStringValue>?,

    @Json(name = "field_instagram")
    val fieldInstagram: List<FieldSocialMedia>?,

    @Json(name = "field_facebook")
    val fieldFacebook: List<FieldSocialMedia>?,

    @Json(name = "field_tiktok")
    val fieldTikTok: List<FieldSocialMedia>?,

    @Json(name = "field_x")
    val fieldX: List<FieldSocialMedia>?,

    @Json(name = "field_linkedin")
    val fieldLinkedIn: List<FieldSocialMedia>?,

    @Json(name = "field_xing")
    val fieldXing: List<FieldSocialMedia>?,

    @Json(name = "field_whatsapp")
    val fieldWhatsApp: List<FieldSocialMedia>?,

    @Json(name = "field_youtube")
    val fieldYoutube: List<FieldSocialMedia>?,

    @Json(name = "field_bs_beeintr_andere")
    val fieldBsBeeintrAndere: List<OptStringValue>?,

    @Json(name = "field_bs_ort")
    val fieldBsOrt: List<OptStringValue>?,

    @Json(name = "field_bs_videoberatung")
    val fieldBsVideoberatung: List<OptBooleanValue>?,

    @Json(name = "field_bs_lormen_kompetenz")
    val fieldBsLormenKompetenz: List<FieldBsLormenKompetenz>? = ArrayList(),

    @Json(name = "field_tax_dgs_kompetenz")
    val fieldTaxDgsKompetenz: List<FieldTaxDgsKompetenz>? = ArrayList(),

    @Json(name = "changed")
    val changed: List<StringWithFormatValue>?,

    ) {

    // The value must be a JSON number that fits an Int, and a null value fails parsing, unlike the
    // optional wrappers below.
    @JsonClass(generateAdapter = true)
    data class IntValue(

        @Json(name = "value")
        val value: Int
    )

    // Its value is non-nullable, so an element of title without a string value rejects the record.
    @JsonClass(generateAdapter = true)
    data class Title(

        @Json(name = "value")
        val value: String
    )

    // Shared wrapper for most text fields. A null value is allowed, so code reading it must cope
    // with a list whose single element carries no text.
    @JsonClass(generateAdapter = true)
    data class OptStringValue(

        @Json(name = "value")
        val value: String?
    )

    // Wrapper for a flag that may be true, false or null; null is a third state distinct from
    // false.
    @JsonClass(generateAdapter = true)
    data class OptBooleanValue(

        @Json(name = "value")
        val value: Boolean?
    )

    // Holds one location in several forms: separate lat and lon numbers, bounding-box edges and
    // string encodings. Every member is nullable, so having one form does not guarantee another.
    @JsonClass(generateAdapter = true)
    data class FieldGeofield(

        @Json(name = "value")
        val value: String?,

        @Json(name = "geo_type")
        val geoType: String?,

        @Json(name = "lat")
        val lat: Double?,

        @Json(name = "lon")
        val lon: Double?,

        @Json(name = "left")
        val left: Double?,

        @Json(name = "top")
        val top: Double?,

        @Json(name = "right")
        val right: Double?,

        @Json(name = "bottom")
        val bottom: Double?,

        @Json(name = "geohash")
        val geohash: String?,

        @Json(name = "latlon")
        val latlon: String?
    )

    // Holds only the numeric id of a referenced entry, with no label, so turning it into a
    // readable name needs a lookup elsewhere.
    @JsonClass(generateAdapter = true)
    data class FieldTaxBsBundesland(

        @Json(name = "target_id")
        val targetId: Int?
    )

    // options is List<Any?>, so any JSON array elements are accepted there without checking their
    // shape.
    @JsonClass(generateAdapter = true)
    data class WebLink(

        @Json(name = "uri")
        val uri: String?,

        @Json(name = "title")
        val title: String?,

        @Json(name = "options")
        val options: List<Any?>?
    )

    // Reference element carrying the numeric id together with the type, uuid and url of its
    // target.
    @JsonClass(generateAdapter = true)
    data class FieldTaxmBsKat(

        @Json(name = "target_id")
        val targetId: Int?,

        @Json(name = "target_type")
        val targetType: String?,

        @Json(name = "target_uuid")
        val targetUuid: String?,

        @Json(name = "url")
        val url: String?
    )

    // Element type of changed; value and format are kept as raw strings, with no date parsing
    // applied.
    @JsonClass(generateAdapter = true)
    data class StringWithFormatValue(

        @Json(name = "value")
        val value: String?,

        @Json(name = "format")
        val format: String?
    )

    // Nullable flag wrapper with the same shape as OptBooleanValue.
    @JsonClass(generateAdapter = true)
    data class DefaultLangcode(

        @Json(name = "value")
        val value: Boolean?
    )

    // Reference shape matching FieldTaxmBsKat, with a numeric target id.
    @JsonClass(generateAdapter = true)
    data class RevisionUid(

        @Json(name = "target_id")
        val targetId: Int?,

        @Json(name = "target_type")
        val targetType: String?,

        @Json(name = "target_uuid")
        val targetUuid: String?,

        @Json(name = "url")
        val url: String?
    )

    // Same four nullable reference fields as RevisionUid.
    @JsonClass(generateAdapter = true)
    data class Uid(

        @Json(name = "target_id")
        val targetId: Int?,

        @Json(name = "target_type")
        val targetType: String?,

        @Json(name = "target_uuid")
        val targetUuid: String?,

        @Json(name = "url")
        val url: String?
    )

    // Nullable flag wrapper of the same single-value shape.
    @JsonClass(generateAdapter = true)
    data class Promote(

        @Json(name = "value")
        val value: Boolean?
    )

    // Numeric wrapper whose value is nullable, unlike IntValue.
    @JsonClass(generateAdapter = true)
    data class Vid(

        @Json(name = "value")
        val value: Int?
    )

    // Unlike the other reference types, targetId here is a String, and there is no url member.
    @JsonClass(generateAdapter = true)
    data class Type(

        @Json(name = "target_id")
        val targetId: String?,

        @Json(name = "target_type")
        val targetType: String?,

        @Json(name = "target_uuid")
        val targetUuid: String?
    )
}

/**
 * Reads only the first element and ignores the rest. The result is null when the list is null,
 * when it is empty, or when the first value is null; for example [OptStringValue(null),
 * OptStringValue("a")] gives null, not "a".
 */
fun getStringValue(list: List<ConsultingCenterDto.OptStringValue>?): String? = list?.firstOrNull()?.value
