/*
 * Converts ResultAppointment values to and from JSON objects keyed response and description,
 * handing each field to an adapter obtained from Moshi. Reading accepts keys in any order and
 * skips unknown ones. Response may be absent or null, but description must be present and
 * non-null.
 */
package de.sydevik.teilhabeberatung.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeilhabeberatungService_ResultAppointmentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TeilhabeberatungService.ResultAppointment>() {
  /**
   * selectName maps a key to its index here: 0 for response, 1 for description, or -1 for any
   * other key.
   */
  val options: JsonReader.Options = JsonReader.Options.of("response",
      "description")

  val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "response")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  override fun fromJson(reader: JsonReader): TeilhabeberatungService.ResultAppointment {
    var response: Int? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> response = nullableIntAdapter.fromJson(reader)
        // An explicit JSON null fails here, while an absent description fails only after the
        // object closes.
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TeilhabeberatungService.ResultAppointment(
        response = response,
        description = description ?: throw Util.missingProperty("description", "description",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TeilhabeberatungService.ResultAppointment?) {
    if (value == null) {
      // Null is rejected instead of being written; wrapping this adapter with nullSafe handles
      // null values.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("response")
    nullableIntAdapter.toJson(writer, value.response)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"TeilhabeberatungService.ResultAppointment"})"
}
