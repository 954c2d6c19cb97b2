/*
 * Converts a WebLink to and from a JSON object with an optional "uri" string, "title" string and
 * "options" list. The strings go through a shared nullable string adapter. The list goes through
 * an adapter for List<Any?> built with Types.newParameterizedType, so list elements keep Moshi's
 * untyped form. fromJson gathers the three values while skipping unknown keys and constructs the
 * WebLink after the object closes.
 */
package de.sydevik.teilhabeberatung.data


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** ADAPTER for [ConsultingCenterDto.WebLink] */
class ConsultingCenterDto_WebLinkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConsultingCenterDto.WebLink>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uri", "title", "options")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "uri")

    /**
     * Elements are read as plain JSON values: objects become maps and numbers become Double, so
     * [1, {"a":true}] yields [1.0, {a=true}].
     */
    private val nullableListOfNullableAnyAdapter: JsonAdapter<List<Any?>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Any::class.java),
            emptySet(),
            "options",
        )

    override fun fromJson(reader: JsonReader): ConsultingCenterDto.WebLink {
        var uri: String? = null
        var title: String? = null
        // Named optionsList because options is already the Options table that selectName uses in
        // the loop below.
        var optionsList: List<Any?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uri = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> optionsList = nullableListOfNullableAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConsultingCenterDto.WebLink(
            uri = uri,
            title = title,
            options = optionsList,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ConsultingCenterDto.WebLink?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uri")
        nullableStringAdapter.toJson(writer, value_.uri)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("options")
        // When writing, each element's adapter is chosen from that element's runtime class.
        nullableListOfNullableAnyAdapter.toJson(writer, value_.options)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(19 + 30) {
            append("GeneratedJsonAdapter(")
            append("ConsultingCenterDto.WebLink")
            append(')')
        }
}
