/*
 * Reads and writes a Title as a JSON object whose single "value" key must hold a non-null string.
 * Unlike the nullable adapters beside it, fromJson throws Moshi's data exception both when the key
 * is JSON null and when it is absent. A returned Title therefore always carries text.
 */
package de.sydevik.teilhabeberatung.data


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** ADAPTER for [ConsultingCenterDto.Title] */
class ConsultingCenterDto_TitleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConsultingCenterDto.Title>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): ConsultingCenterDto.Title {
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws at once, with the key name and reader path, instead
                    // of waiting for the missing-key check below.
                    value =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("value__", "value", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // value stays null only if the key never appeared; for example, {"other":1} skips the
        // unknown key and then throws missingProperty.
        return value?.let {
            ConsultingCenterDto.Title(it)
        } ?: throw Util.missingProperty("value__", "value", reader)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ConsultingCenterDto.Title?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(19 + 28) {
            append("GeneratedJsonAdapter(")
            append("ConsultingCenterDto.Title")
            append(')')
        }
}
