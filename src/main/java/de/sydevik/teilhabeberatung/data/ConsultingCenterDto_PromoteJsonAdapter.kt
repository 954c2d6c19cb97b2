/*
 * Maps Promote, a wrapper around one nullable boolean, to and from a JSON object keyed "value".
 * fromJson reads that name if present, ignores any other names, and leaves the flag null when the
 * name is absent or null. toJson writes the flag under the same name.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConsultingCenterDto_PromoteJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConsultingCenterDto.Promote>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  /**
   * This is the boxed Boolean adapter, so JSON null decodes to null rather than raising an error.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "value")

  override fun fromJson(reader: JsonReader): ConsultingCenterDto.Promote {
    reader.beginObject()
    var value: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> value = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConsultingCenterDto.Promote(
        value = value
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConsultingCenterDto.Promote?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    // A null flag is handed to the nullable adapter, which writes it as a null value.
    nullableBooleanAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * 49 = 21 for the prefix + 27 for the type name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ConsultingCenterDto.Promote").append(')')
    }
}
