/*
 * Converts a JSON object with one optional Boolean "value" key to
 * ConsultingCenterDto.DefaultLangcode and back for Moshi. fromJson keeps the last "value" seen and
 * skips any other key; toJson always writes that single key.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConsultingCenterDto_DefaultLangcodeJsonAdapter(moshi: Moshi) : JsonAdapter<ConsultingCenterDto.DefaultLangcode>() {
    override fun toString(): String = "GeneratedJsonAdapter(ConsultingCenterDto.DefaultLangcode)"

    val options: JsonReader.Options = JsonReader.Options.of("value")
    /**
     * The boxed Boolean type lets a JSON null and an absent key both read as null.
     */
    val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "value")

    override fun fromJson(reader: JsonReader): ConsultingCenterDto.DefaultLangcode {
        var value : Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object yields DefaultLangcode(value = null); a non-Boolean value makes the
        // Boolean adapter throw before this point.
        return ConsultingCenterDto.DefaultLangcode(
            value = value
        )
    }

    override fun toJson(writer: JsonWriter, value: ConsultingCenterDto.DefaultLangcode?) {
        // Null values are rejected; wrapping with nullSafe() writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableBooleanAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
