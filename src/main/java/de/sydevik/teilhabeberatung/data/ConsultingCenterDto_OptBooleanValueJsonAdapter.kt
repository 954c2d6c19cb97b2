/*
 * Reads and writes OptBooleanValue as a JSON object with one optional boolean under "value". A
 * missing name or a JSON null leaves value null, and extra names are skipped. A non-boolean token
 * under "value" is still passed to the Boolean adapter, which rejects it.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConsultingCenterDto_OptBooleanValueJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConsultingCenterDto.OptBooleanValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  /**
   * The boxed Boolean, obtained through javaObjectType, lets a JSON null map to Kotlin null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "value")

  override fun fromJson(reader: JsonReader): ConsultingCenterDto.OptBooleanValue {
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
    return ConsultingCenterDto.OptBooleanValue(
        value = value
    )
  }

  /**
   * Only a null wrapper is refused. A wrapper whose value is null is written with "value" paired
   * with null.
   */
  override fun toJson(writer: JsonWriter, value_: ConsultingCenterDto.OptBooleanValue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableBooleanAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * 57 = 21 for the prefix + 35 for the type name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("ConsultingCenterDto.OptBooleanValue").append(')')
    }
}
