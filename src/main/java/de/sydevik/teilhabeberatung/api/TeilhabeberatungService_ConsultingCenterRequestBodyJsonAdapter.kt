/*
 * Reads and writes ConsultingCenterRequestBody as a JSON object with a single key, nids, holding
 * an array of integers. fromJson walks the object key by key, keeps the last nids value seen,
 * skips any other key, and builds the body only after endObject, so a missing or null nids fails
 * with a JsonDataException naming the key. toJson rejects a null value and writes just that one
 * key.
 */
package de.sydevik.teilhabeberatung.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.sydevik.teilhabeberatung.api.TeilhabeberatungService.ConsultingCenterRequestBody

class TeilhabeberatungService_ConsultingCenterRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConsultingCenterRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("nids")

  /**
   * The element type is the boxed Integer because a List<Int> holds objects; the name argument
   * only labels lookup errors.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType), emptySet(), "nids")

  override fun fromJson(reader: JsonReader): ConsultingCenterRequestBody {
    var nids: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> nids = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nids", "nids",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConsultingCenterRequestBody(
        nids = nids ?: throw Util.missingProperty("nids", "nids", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ConsultingCenterRequestBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nids")
    listOfIntAdapter.toJson(writer, value.nids)
    writer.endObject()
  }

  /**
   * Capacity 73 equals the 21 + 51 + 1 characters appended, so the builder never has to grow.
   */
  override fun toString(): String = buildString(73) {
      append("GeneratedJsonAdapter(").append("TeilhabeberatungService.ConsultingCenterRequestBody").append(')')
    }
}
