/*
 * Converts FieldBsLormenKompetenz to and from a JSON object with four optional keys. fromJson
 * reads them through nullable Boolean and String adapters and clears one mask bit per key read. A
 * full mask goes to the plain constructor, and any missing key goes to a cached reflective
 * constructor that applies the defaults. toJson always writes all four keys, with null for absent
 * values.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FieldBsLormenKompetenzJsonAdapter(moshi: Moshi) : JsonAdapter<FieldBsLormenKompetenz>() {
    private val options =
        JsonReader.Options.of("value", "field_key", "field_description", "icon_url")

    /**
     * javaObjectType gives the boxed Boolean, so JSON null can be stored.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, kotlin.collections.emptySet(), "value")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "fieldKey")

    @Volatile
    private var constructorRef: Constructor<FieldBsLormenKompetenz>? = null

    override fun fromJson(reader: JsonReader): FieldBsLormenKompetenz {
        var value: Boolean? = null
        var fieldKey: String? = null
        var fieldDescription: String? = null
        var iconUrl: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null is accepted here and still clears the bit, so the parameter
                    // is passed as null rather than left to its default.
                    value = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    fieldKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    fieldDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    iconUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 means bits 0 to 3 are all cleared. Reading only value and icon_url gives -1 and not
        // 9, which is -10, so the reflective branch runs.
        return if (mask0 == -16) {
            // All parameters present, invoke the constructor directly.
            FieldBsLormenKompetenz(
                value = value,
                fieldKey = fieldKey,
                fieldDescription = fieldDescription,
                iconUrl = iconUrl
            )
        } else {
            // Takes the boxed Boolean, three Strings, the Int mask and a marker. Set mask bits
            // pick the declared null defaults.
            val constructorRef = this.constructorRef ?:
            FieldBsLormenKompetenz::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            constructorRef.newInstance(
                value,
                fieldKey,
                fieldDescription,
                iconUrl,
                mask0,
                null
            )
        }
    }

    /**
     * Null properties are written as JSON null, not omitted.
     */
    override fun toJson(writer: JsonWriter, value_: FieldBsLormenKompetenz?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableBooleanAdapter.toJson(writer, value_.value)
        writer.name("field_key")
        nullableStringAdapter.toJson(writer, value_.fieldKey)
        writer.name("field_description")
        nullableStringAdapter.toJson(writer, value_.fieldDescription)
        writer.name("icon_url")
        nullableStringAdapter.toJson(writer, value_.iconUrl)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(FieldBsLormenKompetenz)"
}
