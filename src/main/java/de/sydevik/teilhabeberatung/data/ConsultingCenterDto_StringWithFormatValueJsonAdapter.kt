/*
 * Converts a StringWithFormatValue to and from a JSON object with optional "value" and "format"
 * strings. fromJson matches the object's names against one Options table, keeps the last value
 * seen for each known key and skips the rest. It builds the object only after endObject. toJson
 * writes both keys in a fixed order through the same nullable string adapter.
 */
package de.sydevik.teilhabeberatung.data


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** ADAPTER for [ConsultingCenterDto.StringWithFormatValue] */
class ConsultingCenterDto_StringWithFormatValueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConsultingCenterDto.StringWithFormatValue>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value", "format")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): ConsultingCenterDto.StringWithFormatValue {
        var value: String? = null
        var format: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so 0 and 1 must stay in the order of
            // the names passed to Options.of. An absent key and a JSON null both leave the field
            // null.
            when (reader.selectName(options)) {
                0 -> value = nullableStringAdapter.fromJson(reader)
                1 -> format = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConsultingCenterDto.StringWithFormatValue(
            value = value,
            format = format,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ConsultingCenterDto.StringWithFormatValue?,
    ) {
        // A null object is rejected rather than written; callers that need null output wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)

        writer.name("format")
        nullableStringAdapter.toJson(writer, value_.format)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(19 + 44) {
            append("GeneratedJsonAdapter(")
            append("ConsultingCenterDto.StringWithFormatValue")
            append(')')
        }
}
