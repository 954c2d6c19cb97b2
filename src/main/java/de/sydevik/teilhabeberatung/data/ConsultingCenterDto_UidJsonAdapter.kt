/*
 * Converts a Uid to and from a JSON object with the target_id, target_type, target_uuid and url
 * keys, all optional. target_id goes through an integer adapter, and the three text keys share one
 * string adapter. fromJson collects each into a local, ignores unknown keys and builds the Uid
 * after the object ends. toJson emits the four keys in the same order.
 */
package de.sydevik.teilhabeberatung.data


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** ADAPTER for [ConsultingCenterDto.Uid] */
class ConsultingCenterDto_UidJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConsultingCenterDto.Uid>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("target_id", "target_type", "target_uuid", "url")

    /**
     * javaObjectType gives the boxed Integer, so a JSON null yields null instead of a primitive
     * that cannot hold it. A number that isn't an integer, such as 1.5, fails the read.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "targetId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "targetType")

    override fun fromJson(reader: JsonReader): ConsultingCenterDto.Uid {
        var targetId: Int? = null
        var targetType: String? = null
        var targetUuid: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> targetId = nullableIntAdapter.fromJson(reader)
                1 -> targetType = nullableStringAdapter.fromJson(reader)
                2 -> targetUuid = nullableStringAdapter.fromJson(reader)
                3 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unmatched name and its whole value, nested or not, must be consumed
                    // before the loop asks hasNext again.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConsultingCenterDto.Uid(
            targetId = targetId,
            targetType = targetType,
            targetUuid = targetUuid,
            url = url,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ConsultingCenterDto.Uid?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("target_id")
        nullableIntAdapter.toJson(writer, value_.targetId)

        writer.name("target_type")
        nullableStringAdapter.toJson(writer, value_.targetType)

        writer.name("target_uuid")
        nullableStringAdapter.toJson(writer, value_.targetUuid)

        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(19 + 26) {
            append("GeneratedJsonAdapter(")
            append("ConsultingCenterDto.Uid")
            append(')')
        }
}
