/*
 * Maps EutbRelevantContentEntry to and from a JSON object with keys id, urls and modified_at, the
 * last one feeding the Kotlin property modifiedAt. fromJson stores each value in a nullable local
 * as its key appears, in any order, and constructs the entry only once the object is closed. All
 * three keys are required and none may be null. toJson writes them back in the fixed order id,
 * urls, modified_at.
 */
package de.sydevik.teilhabeberatung.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.sydevik.teilhabeberatung.api.TeilhabeberatungService.EutbRelevantContentEntry

class TeilhabeberatungService_EutbRelevantContentEntryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EutbRelevantContentEntry>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list and -1 for any other key, so reordering
   * these names means reordering the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "urls", "modified_at")

  /**
   * One String adapter serves both id and modified_at; the name passed here only appears in lookup
   * errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "urls")

  override fun fromJson(reader: JsonReader): EutbRelevantContentEntry {
    var id: String? = null
    var urls: List<String>? = null
    var modifiedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> urls = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urls",
            "urls", reader)
        // A duplicate key overwrites the earlier value, so {"modified_at":"a","modified_at":"b"}
        // yields "b".
        2 -> modifiedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modifiedAt",
            "modified_at", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EutbRelevantContentEntry(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        urls = urls ?: throw Util.missingProperty("urls", "urls", reader),
        modifiedAt = modifiedAt ?: throw Util.missingProperty("modifiedAt", "modified_at", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EutbRelevantContentEntry?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("urls")
    listOfStringAdapter.toJson(writer, value.urls)
    writer.name("modified_at")
    stringAdapter.toJson(writer, value.modifiedAt)
    writer.endObject()
  }

  /**
   * Capacity 70 equals the 21 + 48 + 1 appended characters.
   */
  override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("TeilhabeberatungService.EutbRelevantContentEntry").append(')')
    }
}
