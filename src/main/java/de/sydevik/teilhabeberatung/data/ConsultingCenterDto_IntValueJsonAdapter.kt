/*
 * Converts IntValue, whose value is a required integer, to and from a one-field JSON object.
 * fromJson fails rather than return a partial object: a null result for "value" and a missing
 * "value" name each raise an error built by Moshi's Util helpers, naming the property and the JSON
 * key.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ConsultingCenterDto_IntValueJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConsultingCenterDto.IntValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  /**
   * Int::class.java selects the primitive int adapter, not the boxed one that the nullable
   * wrappers use.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "value")

  override fun fromJson(reader: JsonReader): ConsultingCenterDto.IntValue {
    reader.beginObject()
    var value: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null result is turned into an error immediately, so value only ever holds a real Int
          // once it has been set.
          value = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("value__", "value", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If value is still null here, the object never contained "value". For example, {"other":1}
    // skips the unknown name and then fails at this point.
    return ConsultingCenterDto.IntValue(
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConsultingCenterDto.IntValue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    intAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ConsultingCenterDto.IntValue").append(')')
    }
}
