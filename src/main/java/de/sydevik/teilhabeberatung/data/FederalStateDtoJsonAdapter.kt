/*
 * Converts FederalStateDto to and from a JSON object with the keys tid and name, using one String
 * adapter for both. Neither key has a default, so both must appear with non-null values. Unknown
 * keys are skipped. If a key appears twice, the last value wins.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FederalStateDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FederalStateDto>() {
    private val options =
        JsonReader.Options.of("tid", "name")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "tid")

    /**
     * A key that appears with null fails through unexpectedNull as soon as it is read. A key that
     * never appears fails through missingProperty only after the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): FederalStateDto {
        var tid: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tid", "tid", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FederalStateDto(
            tid = tid ?: throw Util.missingProperty("tid", "tid", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    /**
     * Writes tid then name. A null value throws, which nullSafe() avoids.
     */
    override fun toJson(writer: JsonWriter, value_: FederalStateDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tid")
        stringAdapter.toJson(writer, value_.tid)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(FederalStateDto)"
}
