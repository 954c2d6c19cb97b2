/*
 * Reads and writes MainTextMatchedSubstring, the element type of StructuredFormatting's
 * main_text_matched_substrings list, as an object with integer length and offset. It follows the
 * same rules as the MatchedSubstring adapter: both keys are required, nulls are rejected, unknown
 * keys are skipped, and output order is length then offset.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class
        PlaceAutoCompleteResponse_Prediction_StructuredFormatting_MainTextMatchedSubstringJsonAdapter(moshi: Moshi) :
        JsonAdapter<PlaceAutoCompleteResponse.Prediction.StructuredFormatting.MainTextMatchedSubstring>() {
  private val options: JsonReader.Options = JsonReader.Options.of("length", "offset")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "length")

  override
      fun fromJson(reader: JsonReader): PlaceAutoCompleteResponse.Prediction.StructuredFormatting.MainTextMatchedSubstring {
    var length: Int? = null
    var offset: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Both keys read through the same Int adapter, and a second occurrence of a key replaces the
      // first.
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
    reader.endObject()
    // Both absent-key checks run here, after endObject. If both keys are missing, the error names
    // length, because its argument is evaluated first.
    return PlaceAutoCompleteResponse.Prediction.StructuredFormatting.MainTextMatchedSubstring(
        length = length ?: throw Util.missingProperty("length", "length", reader),
        offset = offset ?: throw Util.missingProperty("offset", "offset", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value: PlaceAutoCompleteResponse.Prediction.StructuredFormatting.MainTextMatchedSubstring?): Unit {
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

  // 104 = 21 for the prefix + 82 for the nested type name + 1 for the parenthesis.
  override fun toString(): String = buildString(104) {
      append("GeneratedJsonAdapter(").append("PlaceAutoCompleteResponse.Prediction.StructuredFormatting.MainTextMatchedSubstring").append(')')
    }
}
