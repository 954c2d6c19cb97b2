/*
 * Converts a PlaceAutoCompleteResponse.Prediction.MatchedSubstring to and from a JSON object with
 * two integer members, length and offset. fromJson walks the object's names in any order and keeps
 * each value in a nullable local. It builds the result only after the object closes and both
 * values were seen. toJson writes the two members back in a fixed order. A single Int adapter,
 * taken from the Moshi instance at construction, serves both fields.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlaceAutoCompleteResponse_Prediction_MatchedSubstringJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceAutoCompleteResponse.Prediction.MatchedSubstring>() {
  /**
   * selectName returns a name's index in this list, so 0 means length and 1 means offset.
   * Reordering the list means the when branches must change too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("length", "offset")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "length")

  override fun fromJson(reader: JsonReader): PlaceAutoCompleteResponse.Prediction.MatchedSubstring {
    var length: Int? = null
    var offset: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> length = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("length", "length", reader)
        1 -> offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The missing-key checks come after this, so an absent key surfaces as a missingProperty error
    // rather than a null field.
    reader.endObject()
    return PlaceAutoCompleteResponse.Prediction.MatchedSubstring(
        length = length ?: throw Util.missingProperty("length", "length", reader),
        offset = offset ?: throw Util.missingProperty("offset", "offset", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PlaceAutoCompleteResponse.Prediction.MatchedSubstring?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("length")
    intAdapter.toJson(writer, value.length)
    writer.name("offset")
    intAdapter.toJson(writer, value.offset)
    writer.endObject()
  }

  override fun toString(): String = buildString(75) {
      append("GeneratedJsonAdapter(").append("PlaceAutoCompleteResponse.Prediction.MatchedSubstring").append(')')
    }
}
