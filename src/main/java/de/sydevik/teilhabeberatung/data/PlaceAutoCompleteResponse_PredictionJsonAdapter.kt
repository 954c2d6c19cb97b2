/*
 * Converts one prediction object between JSON and PlaceAutoCompleteResponse.Prediction. Moshi
 * finds this class through the @JsonClass annotation on Prediction, so the list adapter used for
 * "predictions" reads each element with it. The constructor fetches one child adapter per distinct
 * value type, and the String adapter is shared by four fields. fromJson gathers the eight fields
 * into nullable locals in any key order and checks them all after the object closes. toJson writes
 * them back in one fixed order.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PlaceAutoCompleteResponse_PredictionJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaceAutoCompleteResponse.Prediction>() {
  /**
   * Branches 0 to 7 in fromJson depend on this exact order, so inserting or moving a key here
   * means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "id",
      "matched_substrings", "place_id", "reference", "structured_formatting", "terms", "types")

  /**
   * The last argument only names the property for Moshi's error messages; this one adapter also
   * reads and writes id, place_id and reference.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val listOfMatchedSubstringAdapter:
      JsonAdapter<List<PlaceAutoCompleteResponse.Prediction.MatchedSubstring>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PlaceAutoCompleteResponse.Prediction.MatchedSubstring::class.java), emptySet(),
      "matchedSubstrings")

  private val structuredFormattingAdapter:
      JsonAdapter<PlaceAutoCompleteResponse.Prediction.StructuredFormatting> =
      moshi.adapter(PlaceAutoCompleteResponse.Prediction.StructuredFormatting::class.java,
      emptySet(), "structuredFormatting")

  private val listOfTermAdapter: JsonAdapter<List<PlaceAutoCompleteResponse.Prediction.Term>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PlaceAutoCompleteResponse.Prediction.Term::class.java), emptySet(), "terms")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "types")

  override fun fromJson(reader: JsonReader): PlaceAutoCompleteResponse.Prediction {
    var description: String? = null
    var id: String? = null
    var matchedSubstrings: List<PlaceAutoCompleteResponse.Prediction.MatchedSubstring>? = null
    var placeId: String? = null
    var reference: String? = null
    var structuredFormatting: PlaceAutoCompleteResponse.Prediction.StructuredFormatting? = null
    var terms: List<PlaceAutoCompleteResponse.Prediction.Term>? = null
    // Errors for this field report the property as "types_" rather than "types".
    var types_: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each branch throws unexpectedNull on an explicit JSON null and names both the property and
      // the key, so "place_id": null fails for placeId. A key seen twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> matchedSubstrings = listOfMatchedSubstringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("matchedSubstrings", "matched_substrings", reader)
        3 -> placeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placeId",
            "place_id", reader)
        4 -> reference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reference",
            "reference", reader)
        5 -> structuredFormatting = structuredFormattingAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("structuredFormatting", "structured_formatting", reader)
        6 -> terms = listOfTermAdapter.fromJson(reader) ?: throw Util.unexpectedNull("terms",
            "terms", reader)
        7 -> types_ = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("types_",
            "types", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, and missingProperty throws here. For
    // example, a prediction without "terms" fails even when the other seven keys are present.
    return PlaceAutoCompleteResponse.Prediction(
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        matchedSubstrings = matchedSubstrings ?: throw Util.missingProperty("matchedSubstrings",
            "matched_substrings", reader),
        placeId = placeId ?: throw Util.missingProperty("placeId", "place_id", reader),
        reference = reference ?: throw Util.missingProperty("reference", "reference", reader),
        structuredFormatting = structuredFormatting ?: throw
            Util.missingProperty("structuredFormatting", "structured_formatting", reader),
        terms = terms ?: throw Util.missingProperty("terms", "terms", reader),
        types = types_ ?: throw Util.missingProperty("types_", "types", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PlaceAutoCompleteResponse.Prediction?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output key order is fixed whatever the input order was, so reading and then writing a
    // prediction can reorder keys and loses any unknown keys skipped on reading.
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("matched_substrings")
    listOfMatchedSubstringAdapter.toJson(writer, value.matchedSubstrings)
    writer.name("place_id")
    stringAdapter.toJson(writer, value.placeId)
    writer.name("reference")
    stringAdapter.toJson(writer, value.reference)
    writer.name("structured_formatting")
    structuredFormattingAdapter.toJson(writer, value.structuredFormatting)
    writer.name("terms")
    listOfTermAdapter.toJson(writer, value.terms)
    writer.name("types")
    listOfStringAdapter.toJson(writer, value.types)
    writer.endObject()
  }

  /**
   * The capacity of 58 matches the result exactly: 21 characters for the prefix, 36 for the type
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("PlaceAutoCompleteResponse.Prediction").append(')') }
}
