/*
 * Reads and writes FieldSocialMedia as a JSON object with the keys uri, title and options.
 * fromJson reads the known keys in any order into locals and records in a bitmask which keys it
 * has seen. It then calls the plain constructor if all three were seen; otherwise it calls the
 * Kotlin default-argument constructor, found by reflection and cached, so missing properties get
 * their declared defaults. toJson writes the three names in a fixed order.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FieldSocialMediaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FieldSocialMedia>() {
    /**
     * The position of each name in this list is the branch number in fromJson: 0 is uri, 1 is
     * title and 2 is options.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uri", "title", "options")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "uri")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "options",
        )

    private var constructorRef: Constructor<FieldSocialMedia>? = null

    override fun fromJson(reader: JsonReader): FieldSocialMedia {
        var uri: String? = null
        var title: String? = null
        var options: List<String>? = null
        // All bits start set, and bit n is cleared when the key at options index n is read; a bit
        // still set marks a property left to its default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    uri = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    options = this.nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared, so all three keys were present. An explicit
        // JSON null still counts as present, and a repeated key only overwrites its local.
        if (mask == -8) {
            @Suppress("UNCHECKED_CAST")
            return FieldSocialMedia(
                uri = uri,
                title = title,
                options = options,
            )
        } else {
            // Example: if only uri is present, mask is -2, so bits 1 and 2 tell the synthetic
            // constructor to ignore the nulls passed for title and options and use their defaults.
            val localConstructor: Constructor<FieldSocialMedia> = this.constructorRef ?:
                FieldSocialMedia::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                uri,
                title,
                options,
                mask,
                null,
            )
        }
    }

    /**
     * Null properties go through the nullable adapters as JSON null; the writer's serializeNulls
     * setting decides whether such a name and value are kept.
     */
    override fun toJson(writer: JsonWriter, value_: FieldSocialMedia?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uri")
        this.nullableStringAdapter.toJson(writer, value_.uri)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("options")
        this.nullableListOfStringAdapter.toJson(writer, value_.options)
        writer.endObject()
    }

    /**
     * 38 is the exact length of GeneratedJsonAdapter(FieldSocialMedia).
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter").append('(').append("FieldSocialMedia").append(')')
    }
}
