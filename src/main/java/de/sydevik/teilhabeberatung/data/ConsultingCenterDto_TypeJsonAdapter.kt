/*
 * Maps a Type to and from a JSON object with the snake_case keys target_id, target_type and
 * target_uuid, each read and written as an optional string. Both directions share one nullable
 * string adapter. fromJson fills local variables while walking the object and constructs the Type
 * once endObject has confirmed that the object closed.
 */
package de.sydevik.teilhabeberatung.data


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** ADAPTER for [ConsultingCenterDto.Type] */
class ConsultingCenterDto_TypeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConsultingCenterDto.Type>() {
    private val options: JsonReader.Options = JsonReader.Options.of("target_id", "target_type", "target_uuid")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "targetId")

    override fun fromJson(reader: JsonReader): ConsultingCenterDto.Type {
        var targetId: String? = null
        var targetType: String? = null
        var targetUuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The indexes follow the Options.of order, so 0 is target_id, 1 is target_type and 2
            // is target_uuid. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                // target_id is kept as text here, while the Uid adapter reads the same key as an
                // integer.
                0 ->
                    targetId = nullableStringAdapter.fromJson(reader)

                1 ->
                    targetType = nullableStringAdapter.fromJson(reader)

                2 ->
                    targetUuid = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConsultingCenterDto.Type(
            targetId = targetId,
            targetType = targetType,
            targetUuid = targetUuid,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ConsultingCenterDto.Type?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written even for null fields; whether they appear as null or are dropped
        // depends on the writer's serializeNulls setting.
        writer.name("target_id")
        nullableStringAdapter.toJson(writer, value_.targetId)

        writer.name("target_type")
        nullableStringAdapter.toJson(writer, value_.targetType)

        writer.name("target_uuid")
        nullableStringAdapter.toJson(writer, value_.targetUuid)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(19 + 27) {
            append("GeneratedJsonAdapter(")
            append("ConsultingCenterDto.Type")
            append(')')
        }
}
