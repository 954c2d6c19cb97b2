/*
 * Converts a Prediction.Term, an object with an integer offset and a string value, to and from
 * JSON. Both keys are required. A JSON null for either throws immediately, and an object lacking
 * either throws once it is closed.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlaceAutoCompleteResponse_Prediction_TermJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceAutoCompleteResponse.Prediction.Term>() {
  private val options: JsonReader.Options = JsonReader.Options.of("offset", "value")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "offset")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

  override fun fromJson(reader: JsonReader): PlaceAutoCompleteResponse.Prediction.Term {
    var offset: Int? = null
    // Errors for this field report the property as value__, while the JSON name stays value.
    var value__: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset", reader)
        1 -> value__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue must follow skipName so the reader moves past the unknown member's value
          // before hasNext is checked again. This holds even when that value is a nested object or
          // array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlaceAutoCompleteResponse.Prediction.Term(
        offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
        value = value__ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PlaceAutoCompleteResponse.Prediction.Term?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offset")
    intAdapter.toJson(writer, value.offset)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  /**
   * 63 = 21 + 41 + 1, the exact length of the resulting string.
   */
  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("PlaceAutoCompleteResponse.Prediction.Term").append(')')
    }
}
