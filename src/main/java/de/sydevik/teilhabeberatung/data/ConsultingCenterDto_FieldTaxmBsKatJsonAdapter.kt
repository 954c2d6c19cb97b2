/*
 * Converts FieldTaxmBsKat, a reference made of a numeric target_id, target_type, target_uuid and
 * url, between JSON and Kotlin through Moshi. fromJson collects the four known names into local
 * nullable variables, in whatever order they arrive, and skips all other names. It then constructs
 * the object, with null for anything not seen. toJson emits the same four names in a fixed order.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConsultingCenterDto_FieldTaxmBsKatJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConsultingCenterDto.FieldTaxmBsKat>() {
  /**
   * The index of each name drives the when branches in fromJson, so the list order and the branch
   * order must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("target_id", "target_type",
      "target_uuid", "url")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "targetId")

  /**
   * Although it is labelled "targetType", this one String adapter also decodes and encodes
   * target_uuid and url.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "targetType")

  /**
   * Because every field is nullable, an empty object {} yields an instance with all four fields
   * null and no error.
   */
  override fun fromJson(reader: JsonReader): ConsultingCenterDto.FieldTaxmBsKat {
    reader.beginObject()
    var targetId: Int? = null
    var targetType: String? = null
    var targetUuid: String? = null
    var url: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> targetId = nullableIntAdapter.fromJson(reader)
        1 -> targetType = nullableStringAdapter.fromJson(reader)
        2 -> targetUuid = nullableStringAdapter.fromJson(reader)
        3 -> url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConsultingCenterDto.FieldTaxmBsKat(
        targetId = targetId,
        targetType = targetType,
        targetUuid = targetUuid,
        url = url
    )
  }

  /**
   * target_id goes through the Int adapter, and the other three names reuse the String adapter.
   */
  override fun toJson(writer: JsonWriter, value_: ConsultingCenterDto.FieldTaxmBsKat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("target_id")
    nullableIntAdapter.toJson(writer, value_.targetId)
    writer.name("target_type")
    nullableStringAdapter.toJson(writer, value_.targetType)
    writer.name("target_uuid")
    nullableStringAdapter.toJson(writer, value_.targetUuid)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  /**
   * 56 = 21 for the prefix + 34 for the type name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("ConsultingCenterDto.FieldTaxmBsKat").append(')')
    }
}
