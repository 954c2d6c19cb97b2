/*
 * Converts OptStringValue to and from a JSON object with one optional string under "value".
 * Decoding tolerates an absent name, a null value and unknown names, and produces an object with
 * value null in the first two cases. Encoding writes the single name back.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConsultingCenterDto_OptStringValueJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConsultingCenterDto.OptStringValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  /**
   * A nullable String adapter, so a JSON null is accepted as a null value.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "value")

  override fun fromJson(reader: JsonReader): ConsultingCenterDto.OptStringValue {
    reader.beginObject()
    var value: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "value" occurs more than once, the last occurrence wins.
        0 -> value = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConsultingCenterDto.OptStringValue(
        value = value
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConsultingCenterDto.OptStringValue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * The capacity 56 is the exact output length: 21 + 34 + 1 characters.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("ConsultingCenterDto.OptStringValue").append(')')
    }
}
