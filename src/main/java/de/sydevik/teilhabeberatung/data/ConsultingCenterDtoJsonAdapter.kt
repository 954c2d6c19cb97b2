/*
 * Converts between JSON objects and ConsultingCenterDto for Moshi, mapping 38 snake_case keys onto
 * the DTO's 38 list-typed constructor parameters. fromJson walks the object once. It matches each
 * key by its position in options, decodes the value with one of the element-type adapters built in
 * the constructor, and keeps it in a local, skipping unknown keys. It then calls the primary
 * constructor when both defaulted parameters were seen; otherwise it looks up and caches the
 * synthetic defaults constructor and passes it bit masks. toJson writes the same keys back in the
 * same fixed order.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * All adapters below are resolved once from the given Moshi instance, so every decode and encode
 * reuses them instead of looking them up per call.
 */
class ConsultingCenterDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ConsultingCenterDto>() {
    override fun toString(): String = "GeneratedJsonAdapter(ConsultingCenterDto)"

    /**
     * Stays null until the first object that lacks a defaulted parameter, then holds the looked-up
     * synthetic constructor for reuse. Volatile makes the stored reference visible to other
     * threads; two threads racing on the first lookup each store an equivalent constructor.
     */
    @Volatile
    var constructorRef: Constructor<ConsultingCenterDto>? = null

    /**
     * selectName returns the position of a key in this list, so this order is the contract for the
     * when branches in fromJson: index 0 is "nid", 37 is "changed". Inserting or reordering a name
     * shifts every index after it. The key field_bs_berat_schwerpunkt feeds
     * fieldBsBeratSchwerpunkte.
     */
    val options: JsonReader.Options = JsonReader.Options.of("nid", "title", "field_body", "field_bs_zeiten",
        "field_geofield", "field_bs_adresse", "field_bs_adresse2", "field_bs_plz",
        "field_tax_bs_bundesland", "field_bs_telefon", "field_bs_telefon_weitere",
        "field_bs_website", "field_bs_mail", "field_bs_traeger_titel", "field_bs_traeger_telefon",
        "field_bs_traeger_mail", "field_bs_traeger2_titel", "field_bs_traeger2_telefon",
        "field_bs_traeger2_mail", "field_bs_traeger3_titel", "field_bs_traeger3_telefon",
        "field_bs_traeger3_mail", "field_taxm_bs_kat", "field_bs_berat_schwerpunkt",
        "field_instagram", "field_facebook", "field_tiktok", "field_x", "field_linkedin",
        "field_xing", "field_whatsapp", "field_youtube", "field_bs_beeintr_andere",
        "field_bs_ort", "field_bs_videoberatung", "field_bs_lormen_kompetenz",
        "field_tax_dgs_kompetenz", "changed")

    /**
     * Adapters are keyed by List element type; the last argument is a property name Moshi uses in
     * its messages. This adapter and the title adapter serve the only two required fields.
     */
    val listOfIntValueAdapter: JsonAdapter<List<ConsultingCenterDto.IntValue>> = moshi.adapter(Types.newParameterizedType(List::class.java, ConsultingCenterDto.IntValue::class.java), emptySet(), "nid")
    val listOfTitleAdapter: JsonAdapter<List<ConsultingCenterDto.Title>> = moshi.adapter(Types.newParameterizedType(List::class.java, ConsultingCenterDto.Title::class.java), emptySet(), "title")
    /**
     * Shared by every OptStringValue field (body, hours, address, postcode, phone, mail, carrier
     * fields and others), because Moshi hands out adapters by type, not by property.
     */
    val nullableListOfNullableOptStringValueAdapter: JsonAdapter<List<ConsultingCenterDto.OptStringValue>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ConsultingCenterDto.OptStringValue::class.java), emptySet(), "fieldBody")
    val nullableListOfNullableFieldGeofieldAdapter: JsonAdapter<List<ConsultingCenterDto.FieldGeofield>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ConsultingCenterDto.FieldGeofield::class.java), emptySet(), "fieldGeofield")
    val nullableListOfNullableFieldTaxBsBundeslandAdapter: JsonAdapter<List<ConsultingCenterDto.FieldTaxBsBundesland>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ConsultingCenterDto.FieldTaxBsBundesland::class.java), emptySet(), "fieldTaxBsBundesland")
    val nullableListOfNullableWebLinkAdapter: JsonAdapter<List<ConsultingCenterDto.WebLink>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ConsultingCenterDto.WebLink::class.java), emptySet(), "fieldBsWebsite")
    val nullableListOfNullableFieldTaxmBsKatAdapter: JsonAdapter<List<ConsultingCenterDto.FieldTaxmBsKat>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ConsultingCenterDto.FieldTaxmBsKat::class.java), emptySet(), "fieldTaxmBsKat")
    /**
     * One adapter serves all eight social-media keys, indexes 24 through 31.
     */
    val nullableListOfFieldSocialMediaAdapter: JsonAdapter<List<FieldSocialMedia>?> = moshi.adapter(Types.newParameterizedType(List::class.java, FieldSocialMedia::class.java), emptySet(), "fieldInstagram")
    val nullableListOfOptBooleanValueAdapter: JsonAdapter<List<ConsultingCenterDto.OptBooleanValue>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ConsultingCenterDto.OptBooleanValue::class.java), emptySet(), "fieldBsVideoberatung")
    val nullableListOfFieldBsLormenKompetenzAdapter: JsonAdapter<List<FieldBsLormenKompetenz>?> = moshi.adapter(Types.newParameterizedType(List::class.java, FieldBsLormenKompetenz::class.java), emptySet(), "fieldBsLormenKompetenz")
    val nullableListOfFieldTaxDgsKompetenzAdapter: JsonAdapter<List<FieldTaxDgsKompetenz>?> = moshi.adapter(Types.newParameterizedType(List::class.java, FieldTaxDgsKompetenz::class.java), emptySet(), "fieldTaxDgsKompetenz")
    val nullableListOfNullableStringWithFormatValueAdapter: JsonAdapter<List<ConsultingCenterDto.StringWithFormatValue>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ConsultingCenterDto.StringWithFormatValue::class.java), emptySet(), "changed")

    /**
     * Reads one object. It throws when nid or title is null or absent; otherwise it returns a DTO
     * in which every unread non-defaulted list is null.
     */
    override fun fromJson(reader: JsonReader): ConsultingCenterDto {
        // Bits of parameters 32..63 that still need their default value
        var mask1 = -1
        // Each slot holds null until its key is read; a duplicate key overwrites the earlier
        // value, and an absent key leaves null for the constructor.
        var nid: List<ConsultingCenterDto.IntValue>? = null
        var title: List<ConsultingCenterDto.Title>? = null
        var fieldBody: List<ConsultingCenterDto.OptStringValue>? = null
        var fieldBsZeiten: List<ConsultingCenterDto.OptStringValue>? = null
        var fieldGeofield: List<ConsultingCenterDto.FieldGeofield>? = null
        var fieldBsAdresse: List<ConsultingCenterDto.OptStringValue>? = null
        var fieldBsAdresse2: List<ConsultingCenterDto.OptStringValue>? = null
        var fieldBsPlz: List<ConsultingCenterDto.OptStringValue>? = null
        var fieldTaxBsBundesland: List<ConsultingCenterDto.FieldTaxBsBundesland>? = null
        var fieldBsTelefon: List<ConsultingCenterDto.OptStringValue>? = null
        var fieldBsTelefonWeitere: List<ConsultingCenterDto.OptStringValue>? = null
        var fieldBsWebsite: List<ConsultingCenterDto.WebLink>? = null
        var fieldBsMail: List<ConsultingCenterDto.OptStringValue>? = null
        var fieldBsTraegerTitel: List<ConsultingCenterDto.OptStringValue>? = null
        var fieldBsTraegerTelefon: List<ConsultingCenterDto.OptStringValue>? = null
        var fieldBsTraegerMail: List<ConsultingCenterDto.OptStringValue>? = null
        var fieldBsTraeger2Titel: List<ConsultingCenterDto.OptStringValue>? = null
        var fieldBsTraeger2Telefon: List<ConsultingCenterDto.OptStringValue>? = null
        var fieldBsTraeger2Mail: List<ConsultingCenterDto.OptStringValue>? = null
        var fieldBsTraeger3Titel: List<ConsultingCenterDto.OptStringValue>? = null
        var fieldBsTraeger3Telefon: List<ConsultingCenterDto.OptStringValue>? = null
        var fieldBsTraeger3Mail: List<ConsultingCenterDto.OptStringValue>? = null
        var fieldTaxmBsKat: List<ConsultingCenterDto.FieldTaxmBsKat>? = null
        var fieldBsBeratSchwerpunkte: List<ConsultingCenterDto.OptStringValue>? = null
        var fieldInstagram: List<FieldSocialMedia>? = null
        var fieldFacebook: List<FieldSocialMedia>? = null
        var fieldTikTok: List<FieldSocialMedia>? = null
        var fieldX: List<FieldSocialMedia>? = null
        var fieldLinkedIn: List<FieldSocialMedia>? = null
        var fieldXing: List<FieldSocialMedia>? = null
        var fieldWhatsApp: List<FieldSocialMedia>? = null
        var fieldYoutube: List<FieldSocialMedia>? = null
        var fieldBsBeeintrAndere: List<ConsultingCenterDto.OptStringValue>? = null
        var fieldBsOrt: List<ConsultingCenterDto.OptStringValue>? = null
        var fieldBsVideoberatung: List<ConsultingCenterDto.OptBooleanValue>? = null
        var fieldBsLormenKompetenz: List<FieldBsLormenKompetenz>? = null
        var fieldTaxDgsKompetenz: List<FieldTaxDgsKompetenz>? = null
        var changed: List<ConsultingCenterDto.StringWithFormatValue>? = null

        reader.beginObject()
        // Keys may arrive in any order; each pass handles one name-value pair.
        while (reader.hasNext()) {
            // selectName matches the next key against options; a hit consumes the name and returns
            // its index.
            when (reader.selectName(options)) {
                // An explicit JSON null for nid fails here with unexpectedNull, while an absent
                // key is caught later by missingProperty, so the two errors tell the cases apart.
                0 -> nid = listOfIntValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nid", "nid", reader)
                1 -> title = listOfTitleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // Optional lists: a JSON null and an absent key both end up as null in the DTO.
                2 -> fieldBody = nullableListOfNullableOptStringValueAdapter.fromJson(reader)
                3 -> fieldBsZeiten = nullableListOfNullableOptStringValueAdapter.fromJson(reader)
                4 -> fieldGeofield = nullableListOfNullableFieldGeofieldAdapter.fromJson(reader)
                5 -> fieldBsAdresse = nullableListOfNullableOptStringValueAdapter.fromJson(reader)
                6 -> fieldBsAdresse2 = nullableListOfNullableOptStringValueAdapter.fromJson(reader)
                7 -> fieldBsPlz = nullableListOfNullableOptStringValueAdapter.fromJson(reader)
                8 -> fieldTaxBsBundesland = nullableListOfNullableFieldTaxBsBundeslandAdapter.fromJson(reader)
                9 -> fieldBsTelefon = nullableListOfNullableOptStringValueAdapter.fromJson(reader)
                10 -> fieldBsTelefonWeitere = nullableListOfNullableOptStringValueAdapter.fromJson(reader)
                11 -> fieldBsWebsite = nullableListOfNullableWebLinkAdapter.fromJson(reader)
                12 -> fieldBsMail = nullableListOfNullableOptStringValueAdapter.fromJson(reader)
                13 -> fieldBsTraegerTitel = nullableListOfNullableOptStringValueAdapter.fromJson(reader)
                14 -> fieldBsTraegerTelefon = nullableListOfNullableOptStringValueAdapter.fromJson(reader)
                15 -> fieldBsTraegerMail = nullableListOfNullableOptStringValueAdapter.fromJson(reader)
                16 -> fieldBsTraeger2Titel = nullableListOfNullableOptStringValueAdapter.fromJson(reader)
                17 -> fieldBsTraeger2Telefon = nullableListOfNullableOptStringValueAdapter.fromJson(reader)
                18 -> fieldBsTraeger2Mail = nullableListOfNullableOptStringValueAdapter.fromJson(reader)
                19 -> fieldBsTraeger3Titel = nullableListOfNullableOptStringValueAdapter.fromJson(reader)
                20 -> fieldBsTraeger3Telefon = nullableListOfNullableOptStringValueAdapter.fromJson(reader)
                21 -> fieldBsTraeger3Mail = nullableListOfNullableOptStringValueAdapter.fromJson(reader)
                22 -> fieldTaxmBsKat = nullableListOfNullableFieldTaxmBsKatAdapter.fromJson(reader)
                23 -> fieldBsBeratSchwerpunkte = nullableListOfNullableOptStringValueAdapter.fromJson(reader)
                // Each social-media key has a fixed index, 24 for Instagram up to 31 for YouTube,
                // that must line up with options.
                24 -> fieldInstagram = nullableListOfFieldSocialMediaAdapter.fromJson(reader)
                25 -> fieldFacebook = nullableListOfFieldSocialMediaAdapter.fromJson(reader)
                26 -> fieldTikTok = nullableListOfFieldSocialMediaAdapter.fromJson(reader)
                27 -> fieldX = nullableListOfFieldSocialMediaAdapter.fromJson(reader)
                28 -> fieldLinkedIn = nullableListOfFieldSocialMediaAdapter.fromJson(reader)
                29 -> fieldXing = nullableListOfFieldSocialMediaAdapter.fromJson(reader)
                30 -> fieldWhatsApp = nullableListOfFieldSocialMediaAdapter.fromJson(reader)
                31 -> fieldYoutube = nullableListOfFieldSocialMediaAdapter.fromJson(reader)
                32 -> fieldBsBeeintrAndere = nullableListOfNullableOptStringValueAdapter.fromJson(reader)
                33 -> fieldBsOrt = nullableListOfNullableOptStringValueAdapter.fromJson(reader)
                // Keys 32 to 34 and 37 do not touch mask1, so its bits 0, 1, 2 and 5 stay set.
                34 -> fieldBsVideoberatung = nullableListOfOptBooleanValueAdapter.fromJson(reader)
                35 -> {
                    fieldBsLormenKompetenz = nullableListOfFieldBsLormenKompetenzAdapter.fromJson(reader)
                    // Parameter 35 is bit 3 of the second mask (35 - 32 = 3). Clearing it marks
                    // the value as supplied even when the JSON held null, so an explicit null
                    // replaces the default.
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                36 -> {
                    fieldTaxDgsKompetenz = nullableListOfFieldTaxDgsKompetenzAdapter.fromJson(reader)
                    // Parameter 36 is bit 4; clearing it leaves 0xffffffe7 once both 35 and 36
                    // were read.
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                37 -> changed = nullableListOfNullableStringWithFormatValueAdapter.fromJson(reader)
                -1 -> {
                    // selectName left the unmatched name unread, so skipName consumes it and
                    // skipValue discards the whole value, nested objects included, keeping the
                    // reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject requires the object to close here and moves the reader past it.
        reader.endObject()

        // All parameters with defaults were present, so the primary constructor suffices
        if (mask1 == 0xffffffe7.toInt()) {
            // Example: with both keys present, mask1 is -1 & 0xfffffff7 & 0xffffffef = 0xffffffe7
            // and this branch runs. With only field_bs_lormen_kompetenz present it stays
            // 0xfffffff7 and control falls through. nid is checked before title, so when both are
            // missing the error names nid.
            return ConsultingCenterDto(
                nid ?: throw Util.missingProperty("nid", "nid", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                fieldBody,
                fieldBsZeiten,
                fieldGeofield,
                fieldBsAdresse,
                fieldBsAdresse2,
                fieldBsPlz,
                fieldTaxBsBundesland,
                fieldBsTelefon,
                fieldBsTelefonWeitere,
                fieldBsWebsite,
                fieldBsMail,
                fieldBsTraegerTitel,
                fieldBsTraegerTelefon,
                fieldBsTraegerMail,
                fieldBsTraeger2Titel,
                fieldBsTraeger2Telefon,
                fieldBsTraeger2Mail,
                fieldBsTraeger3Titel,
                fieldBsTraeger3Telefon,
                fieldBsTraeger3Mail,
                fieldTaxmBsKat,
                fieldBsBeratSchwerpunkte,
                fieldInstagram,
                fieldFacebook,
                fieldTikTok,
                fieldX,
                fieldLinkedIn,
                fieldXing,
                fieldWhatsApp,
                fieldYoutube,
                fieldBsBeeintrAndere,
                fieldBsOrt,
                fieldBsVideoberatung,
                fieldBsLormenKompetenz,
                fieldTaxDgsKompetenz,
                changed
            )
        }

        // Otherwise use the synthetic defaults constructor so missing parameters get their default values
        val localConstructor: Constructor<ConsultingCenterDto> = this.constructorRef
            ?: ConsultingCenterDto::class.java.getDeclaredConstructor(
                List::class.java, List::class.java, List::class.java, List::class.java,
                List::class.java, List::class.java, List::class.java, List::class.java,
                List::class.java, List::class.java, List::class.java, List::class.java,
                List::class.java, List::class.java, List::class.java, List::class.java,
                List::class.java, List::class.java, List::class.java, List::class.java,
                List::class.java, List::class.java, List::class.java, List::class.java,
                List::class.java, List::class.java, List::class.java, List::class.java,
                List::class.java, List::class.java, List::class.java, List::class.java,
                List::class.java, List::class.java, List::class.java, List::class.java,
                List::class.java, List::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // Arguments are the 38 values, then -1 as the first mask, mask1 as the second and null for
        // the marker parameter. The synthetic constructor substitutes a default only where a bit
        // is set and the parameter declares one, so set bits on parameters without defaults change
        // nothing. Example: mask1 = 0xffffffef means 35 was read and 36 gets its default.
        // Reflection wraps any exception thrown inside the constructor in
        // InvocationTargetException.
        return localConstructor.newInstance(
            nid ?: throw Util.missingProperty("nid", "nid", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            fieldBody,
            fieldBsZeiten,
            fieldGeofield,
            fieldBsAdresse,
            fieldBsAdresse2,
            fieldBsPlz,
            fieldTaxBsBundesland,
            fieldBsTelefon,
            fieldBsTelefonWeitere,
            fieldBsWebsite,
            fieldBsMail,
            fieldBsTraegerTitel,
            fieldBsTraegerTelefon,
            fieldBsTraegerMail,
            fieldBsTraeger2Titel,
            fieldBsTraeger2Telefon,
            fieldBsTraeger2Mail,
            fieldBsTraeger3Titel,
            fieldBsTraeger3Telefon,
            fieldBsTraeger3Mail,
            fieldTaxmBsKat,
            fieldBsBeratSchwerpunkte,
            fieldInstagram,
            fieldFacebook,
            fieldTikTok,
            fieldX,
            fieldLinkedIn,
            fieldXing,
            fieldWhatsApp,
            fieldYoutube,
            fieldBsBeeintrAndere,
            fieldBsOrt,
            fieldBsVideoberatung,
            fieldBsLormenKompetenz,
            fieldTaxDgsKompetenz,
            changed,
            -1,
            mask1,
            null
        )
    }

    /**
     * Writes all 38 keys in the order of options, so output read back by fromJson lands in the
     * same properties.
     */
    override fun toJson(writer: JsonWriter, value: ConsultingCenterDto?) {
        // Null values are rejected rather than written; wrapping the adapter with nullSafe() makes
        // it emit JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // nid and title come first, matching their indexes 0 and 1 in options.
        writer.name("nid")
        listOfIntValueAdapter.toJson(writer, value.nid)

        writer.name("title")
        listOfTitleAdapter.toJson(writer, value.title)

        // Null optional lists are passed to their adapters unchanged; whether a name with a null
        // value appears in the output depends on the writer's serializeNulls setting.
        writer.name("field_body")
        nullableListOfNullableOptStringValueAdapter.toJson(writer, value.fieldBody)

        writer.name("field_bs_zeiten")
        nullableListOfNullableOptStringValueAdapter.toJson(writer, value.fieldBsZeiten)

        writer.name("field_geofield")
        nullableListOfNullableFieldGeofieldAdapter.toJson(writer, value.fieldGeofield)

        writer.name("field_bs_adresse")
        nullableListOfNullableOptStringValueAdapter.toJson(writer, value.fieldBsAdresse)

        writer.name("field_bs_adresse2")
        nullableListOfNullableOptStringValueAdapter.toJson(writer, value.fieldBsAdresse2)

        writer.name("field_bs_plz")
        nullableListOfNullableOptStringValueAdapter.toJson(writer, value.fieldBsPlz)

        writer.name("field_tax_bs_bundesland")
        nullableListOfNullableFieldTaxBsBundeslandAdapter.toJson(writer, value.fieldTaxBsBundesland)

        writer.name("field_bs_telefon")
        nullableListOfNullableOptStringValueAdapter.toJson(writer, value.fieldBsTelefon)

        writer.name("field_bs_telefon_weitere")
        nullableListOfNullableOptStringValueAdapter.toJson(writer, value.fieldBsTelefonWeitere)

        writer.name("field_bs_website")
        nullableListOfNullableWebLinkAdapter.toJson(writer, value.fieldBsWebsite)

        writer.name("field_bs_mail")
        nullableListOfNullableOptStringValueAdapter.toJson(writer, value.fieldBsMail)

        writer.name("field_bs_traeger_titel")
        nullableListOfNullableOptStringValueAdapter.toJson(writer, value.fieldBsTraegerTitel)

        writer.name("field_bs_traeger_telefon")
        nullableListOfNullableOptStringValueAdapter.toJson(writer, value.fieldBsTraegerTelefon)

        writer.name("field_bs_traeger_mail")
        nullableListOfNullableOptStringValueAdapter.toJson(writer, value.fieldBsTraegerMail)

        writer.name("field_bs_traeger2_titel")
        nullableListOfNullableOptStringValueAdapter.toJson(writer, value.fieldBsTraeger2Titel)

        writer.name("field_bs_traeger2_telefon")
        nullableListOfNullableOptStringValueAdapter.toJson(writer, value.fieldBsTraeger2Telefon)

        writer.name("field_bs_traeger2_mail")
        nullableListOfNullableOptStringValueAdapter.toJson(writer, value.fieldBsTraeger2Mail)

        writer.name("field_bs_traeger3_titel")
        nullableListOfNullableOptStringValueAdapter.toJson(writer, value.fieldBsTraeger3Titel)

        writer.name("field_bs_traeger3_telefon")
        nullableListOfNullableOptStringValueAdapter.toJson(writer, value.fieldBsTraeger3Telefon)

        writer.name("field_bs_traeger3_mail")
        nullableListOfNullableOptStringValueAdapter.toJson(writer, value.fieldBsTraeger3Mail)

        writer.name("field_taxm_bs_kat")
        nullableListOfNullableFieldTaxmBsKatAdapter.toJson(writer, value.fieldTaxmBsKat)

        writer.name("field_bs_berat_schwerpunkt")
        // The key is singular while the property is plural; this name and the one in options must
        // both stay field_bs_berat_schwerpunkt for a round trip.
        nullableListOfNullableOptStringValueAdapter.toJson(writer, value.fieldBsBeratSchwerpunkte)

        writer.name("field_instagram")
        nullableListOfFieldSocialMediaAdapter.toJson(writer, value.fieldInstagram)

        writer.name("field_facebook")
        nullableListOfFieldSocialMediaAdapter.toJson(writer, value.fieldFacebook)

        writer.name("field_tiktok")
        nullableListOfFieldSocialMediaAdapter.toJson(writer, value.fieldTikTok)

        writer.name("field_x")
        nullableListOfFieldSocialMediaAdapter.toJson(writer, value.fieldX)

        writer.name("field_linkedin")
        nullableListOfFieldSocialMediaAdapter.toJson(writer, value.fieldLinkedIn)

        writer.name("field_xing")
        nullableListOfFieldSocialMediaAdapter.toJson(writer, value.fieldXing)

        writer.name("field_whatsapp")
        nullableListOfFieldSocialMediaAdapter.toJson(writer, value.fieldWhatsApp)

        writer.name("field_youtube")
        nullableListOfFieldSocialMediaAdapter.toJson(writer, value.fieldYoutube)

        writer.name("field_bs_beeintr_andere")
        nullableListOfNullableOptStringValueAdapter.toJson(writer, value.fieldBsBeeintrAndere)

        writer.name("field_bs_ort")
        nullableListOfNullableOptStringValueAdapter.toJson(writer, value.fieldBsOrt)

        writer.name("field_bs_videoberatung")
        nullableListOfOptBooleanValueAdapter.toJson(writer, value.fieldBsVideoberatung)

        // These two keys are the defaulted parameters 35 and 36. If the writer keeps nulls,
        // reading the output back clears their mask bits and keeps null rather than the default.
        // If nulls are dropped, the defaults apply again.
        writer.name("field_bs_lormen_kompetenz")
        nullableListOfFieldBsLormenKompetenzAdapter.toJson(writer, value.fieldBsLormenKompetenz)

        writer.name("field_tax_dgs_kompetenz")
        nullableListOfFieldTaxDgsKompetenzAdapter.toJson(writer, value.fieldTaxDgsKompetenz)

        writer.name("changed")
        nullableListOfNullableStringWithFormatValueAdapter.toJson(writer, value.changed)

        // Closes the object opened at the start; each name written in between is followed by
        // exactly one value from its adapter call.
        writer.endObject()
    }
}
