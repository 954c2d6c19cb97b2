/*
 * Serializes RevisionUid, a reference with a numeric target_id plus target_type, target_uuid and
 * url strings, through Moshi. Reading fills four nullable locals from the object in any order,
 * skips unrecognised names, and then calls the constructor, so absent entries stay null. Writing
 * outputs the four names in the same order as the options list, using one Int adapter and one
 * String adapter fetched at construction.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConsultingCenterDto_RevisionUidJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConsultingCenterDto.RevisionUid>() {
  /**
   * selectName returns the index of the matched name in this list, for example 2 for
   * "target_uuid", and fromJson's branches rely on exactly this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("target_id", "target_type",
      "target_uuid", "url")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "targetId")

  /**
   * This String adapter serves three fields, target_type, target_uuid and url, even though it is
   * labelled "targetType".
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "targetType")

  /**
   * No field is required, so neither missing names nor null values cause a failure here.
   */
  override fun fromJson(reader: JsonReader): ConsultingCenterDto.RevisionUid {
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
    return ConsultingCenterDto.RevisionUid(
        targetId = targetId,
        targetType = targetType,
        targetUuid = targetUuid,
        url = url
    )
  }

  /**
   * Passing null throws instead of writing JSON null; the nullSafe wrapper named in the message is
   * the way to allow null.
   */
  override fun toJson(writer: JsonWriter, value_: ConsultingCenterDto.RevisionUid?) {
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
   * 53 = 21 for the prefix + 31 for the type name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ConsultingCenterDto.RevisionUid").append(')')
    }
}
