/*
 * Maps FieldTaxBsBundesland to and from a JSON object that holds a single optional integer under
 * target_id. fromJson skips any other name, and it returns an object whose targetId is null when
 * the name is absent or its JSON value is null. toJson writes target_id back under the same name.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConsultingCenterDto_FieldTaxBsBundeslandJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConsultingCenterDto.FieldTaxBsBundesland>() {
  private val options: JsonReader.Options = JsonReader.Options.of("target_id")

  /**
   * The boxed Int type lets a JSON null decode to null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "targetId")

  override fun fromJson(reader: JsonReader): ConsultingCenterDto.FieldTaxBsBundesland {
    reader.beginObject()
    var targetId: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> targetId = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConsultingCenterDto.FieldTaxBsBundesland(
        targetId = targetId
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConsultingCenterDto.FieldTaxBsBundesland?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("target_id")
    nullableIntAdapter.toJson(writer, value_.targetId)
    writer.endObject()
  }

  /**
   * The capacity 62 matches the output: 21 prefix characters, 40 for the split type name and 1
   * parenthesis.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("ConsultingCenterDto." +
          "FieldTaxBsBundesland").append(')')
    }
}
