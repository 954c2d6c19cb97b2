/*
 * Converts CenterMainFocusDto to and from a JSON object with two required string keys, tid and
 * name. fromJson reads the object's keys once, in any order. It keeps each recognized value in a
 * nullable local and skips any other key together with its value. Only after endObject does it
 * check that both keys were seen. toJson writes both keys in a fixed order through the same shared
 * String adapter.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CenterMainFocusDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CenterMainFocusDto>() {
    /**
     * Positions here match the when branches below: tid is 0, name is 1, and an unmatched key
     * gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tid", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "tid")

    public override fun fromJson(reader: JsonReader): CenterMainFocusDto {
        var tid: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value overwrites the earlier one. An explicit
                // JSON null fails at once instead of counting as an absent key.
                0 -> tid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tid", "tid",
                    reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key is reported only here, after the whole object has been consumed.
        return CenterMainFocusDto(
            tid = tid ?: throw Util.missingProperty("tid", "tid", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: CenterMainFocusDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tid")
        stringAdapter.toJson(writer, value.tid)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CenterMainFocusDto").append(')')
    }
}
