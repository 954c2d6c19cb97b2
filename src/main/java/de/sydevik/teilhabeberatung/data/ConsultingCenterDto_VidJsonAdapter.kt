/*
 * Reads and writes a Vid as a JSON object holding one optional integer under "value". fromJson
 * returns a Vid whose value is null when the key is missing or is JSON null; for example, {} gives
 * Vid(value = null). toJson always opens and closes the object around that one key.
 */
package de.sydevik.teilhabeberatung.data


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** ADAPTER for [ConsultingCenterDto.Vid] */
class ConsultingCenterDto_VidJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConsultingCenterDto.Vid>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    /**
     * The boxed Integer adapter lets a JSON null pass through as null rather than failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "value")

    override fun fromJson(reader: JsonReader): ConsultingCenterDto.Vid {
        var value: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    value = nullableIntAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConsultingCenterDto.Vid(
            value = value,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ConsultingCenterDto.Vid?,
    ) {
        // Writing a null Vid throws; wrapping the adapter with nullSafe() writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableIntAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(19 + 26) {
            append("GeneratedJsonAdapter(")
            append("ConsultingCenterDto.Vid")
            append(')')
        }
}
