/*
 * Reads and writes a More value as a JSON object with a required string info and a required links
 * array. Moshi supplies the List<More.Link> adapter, which in turn needs an adapter for More.Link
 * to handle each array element. fromJson scans the keys in any order, collects both fields in
 * nullable locals and ignores unknown keys. It builds More only once the object is closed. toJson
 * always writes info first, then links.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MoreJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<More>() {
    private val options: JsonReader.Options = JsonReader.Options.of("info", "links")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "info")

    /**
     * Requested with a parameterized List type so that the element type More.Link survives
     * erasure. An empty array gives an empty list, while a null array fails in fromJson.
     */
    private val listOfLinkAdapter: JsonAdapter<List<More.Link>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, More.Link::class.java),
        emptySet(), "links")

    public override fun fromJson(reader: JsonReader): More {
        var info: String? = null
        var links: List<More.Link>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> info = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info",
                    "info", reader)
                1 -> links = listOfLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links",
                    "links", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing info or links key throws here, after endObject, so a partial object never
        // yields a More.
        return More(
            info = info ?: throw Util.missingProperty("info", "info", reader),
            links = links ?: throw Util.missingProperty("links", "links", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: More?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("info")
        stringAdapter.toJson(writer, value.info)
        writer.name("links")
        listOfLinkAdapter.toJson(writer, value.links)
        writer.endObject()
    }

    public override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("More").append(')')
    }
}
