/*
 * Converts ConsultDto to and from a JSON object for Moshi. Reading walks the object's names,
 * matches each against the options table by index, stores the decoded string in a local, and
 * builds the DTO once the object closes. Writing emits all eight keys in a fixed order. Both
 * directions share one nullable String adapter obtained from the Moshi instance at construction.
 */
package de.sydevik.teilhabeberatung.data


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConsultDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ConsultDto>() {

    /**
     * Name table for selectName: a key's position is the index fromJson switches on, so reordering
     * these strings without changing the when branches would store values in the wrong fields.
     */
    val options = JsonReader.Options.of(
        "field_anrede",
        "field_vorname",
        "field_nachname",
        "field_mail",
        "field_tel",
        "field_dgs",
        "field_lormen",
        "field_kompetenzlevel"
    )

    /**
     * One adapter serves all eight fields because each is a nullable string; the last argument is
     * a field name passed along with the lookup.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "fieldAnrede"
    )

    /**
     * A key missing from the input leaves its local null and is not an error, and a key that
     * repeats keeps only its last value.
     */
    override fun fromJson(reader: JsonReader): ConsultDto {
        var fieldAnrede: String? = null
        var fieldVorname: String? = null
        var fieldNachname: String? = null
        var fieldMail: String? = null
        var fieldPhone: String? = null
        var fieldDgs: String? = null
        var fieldLorm: String? = null
        var fieldCompetencies: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: for {"field_tel":"123","x":1}, field_tel matches index 4 and fills
            // fieldPhone, while x returns -1; selectName does not consume an unmatched name, so
            // that branch must skip both the name and its value.
            when (reader.selectName(options)) {
                0 -> {
                    fieldAnrede = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    fieldVorname = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    fieldNachname = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    fieldMail = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    fieldPhone = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    fieldDgs = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    fieldLorm = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    fieldCompetencies = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader sits after this object for any enclosing
        // parser.
        reader.endObject()
        return ConsultDto(
            fieldAnrede = fieldAnrede,
            fieldVorname = fieldVorname,
            fieldNachname = fieldNachname,
            fieldMail = fieldMail,
            fieldPhone = fieldPhone,
            fieldDgs = fieldDgs,
            fieldLorm = fieldLorm,
            fieldCompetencies = fieldCompetencies
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConsultDto?) {
        // Only a null top-level value is rejected; null field values go on to the string adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is written in the same order as the options table, and its value, null or not,
        // is handed to the shared string adapter.
        writer.beginObject()
        writer.name("field_anrede")
        nullableStringAdapter.toJson(writer, value_.fieldAnrede)
        writer.name("field_vorname")
        nullableStringAdapter.toJson(writer, value_.fieldVorname)
        writer.name("field_nachname")
        nullableStringAdapter.toJson(writer, value_.fieldNachname)
        writer.name("field_mail")
        nullableStringAdapter.toJson(writer, value_.fieldMail)
        writer.name("field_tel")
        nullableStringAdapter.toJson(writer, value_.fieldPhone)
        writer.name("field_dgs")
        nullableStringAdapter.toJson(writer, value_.fieldDgs)
        writer.name("field_lormen")
        nullableStringAdapter.toJson(writer, value_.fieldLorm)
        writer.name("field_kompetenzlevel")
        nullableStringAdapter.toJson(writer, value_.fieldCompetencies)
        writer.endObject()
    }

    /**
     * Produces GeneratedJsonAdapter(ConsultDto); 32 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("ConsultDto")
        append(')')
    }
}
