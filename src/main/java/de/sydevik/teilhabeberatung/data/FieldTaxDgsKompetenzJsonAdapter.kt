/*
 * Converts FieldTaxDgsKompetenz to and from a JSON object with seven snake_case keys. fromJson
 * reads the known keys in any order into locals, clears one mask bit for each key it sees and
 * skips unknown keys. When all seven keys appeared it builds the object directly; otherwise it
 * uses the Kotlin default-argument constructor. That constructor is looked up by reflection on
 * first need and kept in constructorRef. toJson writes all seven keys in declaration order.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FieldTaxDgsKompetenzJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FieldTaxDgsKompetenz>() {
    /**
     * The position in this list is the result of selectName, from 0 for target_id to 6 for
     * icon_url, and matches the when branches below.
     */
    private val options:
            JsonReader.Options = JsonReader.Options.of("target_id", "target_type", "target_uuid", "url", "field_key", "field_description", "icon_url")

    /**
     * Uses the boxed Integer type so target_id can be read and written as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "targetId")

    /**
     * One adapter serves all six string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "targetType")

    private var constructorRef: Constructor<FieldTaxDgsKompetenz>? = null

    override fun fromJson(reader: JsonReader): FieldTaxDgsKompetenz {
        var targetId: Int? = null
        var targetType: String? = null
        var targetUuid: String? = null
        var url: String? = null
        var fieldKey: String? = null
        var fieldDescription: String? = null
        var iconUrl: String? = null
        // Bit n stays set until the key at options index n is read; bits still set later select
        // the defaults.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    targetId = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }

                1 -> {
                    targetType = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }

                2 -> {
                    targetUuid = nullableStringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }

                3 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }

                4 -> {
                    fieldKey = nullableStringAdapter.fromJson(reader)
                    // 0x10, 0x20 and 0x40 are bits 4 to 6, continuing the sequence 1, 2, 4, 8.
                    mask = mask and (0x00000010.inv())
                }

                5 -> {
                    fieldDescription = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x00000020.inv())
                }

                6 -> {
                    iconUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x00000040.inv())
                }

                -1 -> {
                    // selectName does not consume an unrecognized name, so both the name and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the low seven bits cleared, so every key was present, even if its value
        // was null.
        if (mask == -128) {
            return FieldTaxDgsKompetenz(
                targetId,
                targetType,
                targetUuid,
                url,
                fieldKey,
                fieldDescription,
                iconUrl
            )
        } else {
            // The parameter types must match the synthetic constructor exactly: the seven property
            // types, then the Int mask and the marker class. Example: JSON with only target_id and
            // url gives mask -1 & ~1 & ~8 = -10, so the other five properties take their null
            // defaults.
            val localConstructor: Constructor<FieldTaxDgsKompetenz> = this.constructorRef ?: FieldTaxDgsKompetenz::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, which carries no data.
            return localConstructor.newInstance(
                targetId, targetType, targetUuid, url, fieldKey, fieldDescription, iconUrl, mask, null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: FieldTaxDgsKompetenz?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are written as JSON null; the writer's serializeNulls setting decides
        // whether such a name is kept.
        writer.beginObject()
        writer.name("target_id")
        this.nullableIntAdapter.toJson(writer, value.targetId)
        writer.name("target_type")
        nullableStringAdapter.toJson(writer, value.targetType)
        writer.name("target_uuid")
        nullableStringAdapter.toJson(writer, value.targetUuid)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("field_key")
        nullableStringAdapter.toJson(writer, value.fieldKey)
        writer.name("field_description")
        nullableStringAdapter.toJson(writer, value.fieldDescription)
        writer.name("icon_url")
        nullableStringAdapter.toJson(writer, value.iconUrl)
        writer.endObject()
    }

    /**
     * 42 is the exact length of GeneratedJsonAdapter(FieldTaxDgsKompetenz).
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter").append('(').append("FieldTaxDgsKompetenz").append(')')
    }
}
