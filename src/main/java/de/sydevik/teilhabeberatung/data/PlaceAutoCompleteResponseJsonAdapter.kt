/*
 * Reads and writes PlaceAutoCompleteResponse as a JSON object with the keys "predictions" and
 * "status". fromJson scans the keys in any order and hands each value to a child adapter taken
 * from Moshi at construction. It builds the object only after the closing brace, so both keys must
 * have appeared. toJson writes the two keys back in a fixed order.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PlaceAutoCompleteResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaceAutoCompleteResponse>() {
  /**
   * selectName returns a key's position in this list, so 0 means predictions and 1 means status in
   * fromJson; reordering here requires renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("predictions", "status")

  private val listOfPredictionAdapter:
      JsonAdapter<List<PlaceAutoCompleteResponse.Prediction>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PlaceAutoCompleteResponse.Prediction::class.java), emptySet(), "predictions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  override fun fromJson(reader: JsonReader): PlaceAutoCompleteResponse {
    var predictions: List<PlaceAutoCompleteResponse.Prediction>? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one, while an explicit JSON
      // null for either key throws at once.
      when (reader.selectName(options)) {
        0 -> predictions = listOfPredictionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("predictions", "predictions", reader)
        1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then the value drops an unknown key together with its whole
          // value, nested objects included, so extra fields do not fail the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlaceAutoCompleteResponse(
        predictions = predictions ?: throw Util.missingProperty("predictions", "predictions",
            reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PlaceAutoCompleteResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("predictions")
    listOfPredictionAdapter.toJson(writer, value.predictions)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  /**
   * The capacity of 47 matches the result exactly: 21 characters for the prefix, 25 for the type
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PlaceAutoCompleteResponse").append(')') }
}
