/*
 * Reads and writes EutbRelevantContent, the wrapper whose only key, data, holds an array of
 * entries. The array goes to a list adapter that Moshi builds around the entry type, so each
 * element is parsed with the entry's own required-key checks, and an empty array gives an empty
 * list. Other keys are skipped, and a missing or null data throws.
 */
package de.sydevik.teilhabeberatung.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.sydevik.teilhabeberatung.api.TeilhabeberatungService.EutbRelevantContent
import de.sydevik.teilhabeberatung.api.TeilhabeberatungService.EutbRelevantContentEntry

class TeilhabeberatungService_EutbRelevantContentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EutbRelevantContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfEutbRelevantContentEntryAdapter: JsonAdapter<List<EutbRelevantContentEntry>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EutbRelevantContentEntry::class.java),
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): EutbRelevantContent {
    var data_: List<EutbRelevantContentEntry>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null data throws here at once; a missing key is only detected after
        // endObject below.
        0 -> data_ = listOfEutbRelevantContentEntryAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EutbRelevantContent(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * Null values need nullSafe(); an instance with an empty list writes {"data":[]}.
   */
  override fun toJson(writer: JsonWriter, value: EutbRelevantContent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfEutbRelevantContentEntryAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * Capacity 65 equals the 21 + 43 + 1 appended characters.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("TeilhabeberatungService.EutbRelevantContent").append(')')
    }
}
