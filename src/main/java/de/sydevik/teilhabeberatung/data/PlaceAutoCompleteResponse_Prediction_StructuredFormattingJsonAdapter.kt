/*
 * Reads and writes a StructuredFormatting object whose JSON carries main_text,
 * main_text_matched_substrings and secondary_text. Keys may arrive in any order, and each value
 * lands in a local. A repeated key keeps its last value, and unknown keys are skipped. All three
 * fields are required and non-null. An explicit JSON null fails at once with unexpectedNull, while
 * an absent key fails with missingProperty after the object closes. The list adapter comes from
 * the Moshi instance, so elements decode with whatever adapter that instance holds for
 * MainTextMatchedSubstring.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlaceAutoCompleteResponse_Prediction_StructuredFormattingJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceAutoCompleteResponse.Prediction.StructuredFormatting>() {
  private val options: JsonReader.Options = JsonReader.Options.of("main_text", "main_text_matched_substrings",
      "secondary_text")

  /**
   * Shared by main_text and secondary_text, since both map to a plain String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mainText")

  /**
   * Types.newParameterizedType builds the full List<MainTextMatchedSubstring> type, so Moshi can
   * choose an adapter for the elements rather than for a raw List.
   */
  private val listOfMainTextMatchedSubstringAdapter:
      JsonAdapter<List<PlaceAutoCompleteResponse.Prediction.StructuredFormatting.MainTextMatchedSubstring>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PlaceAutoCompleteResponse.Prediction.StructuredFormatting.MainTextMatchedSubstring::class.java), emptySet(),
      "mainTextMatchedSubstrings")

  override fun fromJson(reader: JsonReader): PlaceAutoCompleteResponse.Prediction.StructuredFormatting {
    var mainText: String? = null
    var mainTextMatchedSubstrings: List<PlaceAutoCompleteResponse.Prediction.StructuredFormatting.MainTextMatchedSubstring>? =
        null
    var secondaryText: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> mainText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mainText", "main_text", reader)
        1 -> mainTextMatchedSubstrings =
            listOfMainTextMatchedSubstringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("mainTextMatchedSubstrings", "main_text_matched_substrings", reader)
        2 -> secondaryText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secondaryText",
            "secondary_text", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlaceAutoCompleteResponse.Prediction.StructuredFormatting(
        mainText = mainText ?: throw Util.missingProperty("mainText", "main_text", reader),
        mainTextMatchedSubstrings = mainTextMatchedSubstrings
            ?: throw Util.missingProperty("mainTextMatchedSubstrings", "main_text_matched_substrings", reader),
        secondaryText = secondaryText ?: throw Util.missingProperty("secondaryText", "secondary_text", reader)
    )
  }

  /**
   * Writes the three keys in a fixed order, whatever order they were read in. A null value throws
   * instead of producing JSON null.
   */
  override
      fun toJson(writer: JsonWriter, value: PlaceAutoCompleteResponse.Prediction.StructuredFormatting?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("main_text")
    stringAdapter.toJson(writer, value.mainText)
    writer.name("main_text_matched_substrings")
    listOfMainTextMatchedSubstringAdapter.toJson(writer,
        value.mainTextMatchedSubstrings)
    writer.name("secondary_text")
    stringAdapter.toJson(writer, value.secondaryText)
    writer.endObject()
  }

  /**
   * Capacity 79 is the exact output length: 21 characters for the prefix, 57 for the type name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(79) {
      append("GeneratedJsonAdapter(").append("PlaceAutoCompleteResponse.Prediction.StructuredFormatting").append(')')
    }
}
