/*
 * Maps one SignLinks.Link to and from a JSON object with the keys identifier, type, video_id and
 * simple_link through Moshi. fromJson collects values into local nullables, so the keys may come
 * in any order, and it builds the Link only after the object closes; toJson writes all four keys
 * in a fixed order.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class SignLinks_LinkJsonAdapter(moshi: Moshi) : JsonAdapter<SignLinks.Link>() {
  /**
   * The positions here are the indexes that selectName returns and that the when in fromJson
   * matches, so reordering keys breaks the mapping; for example, "video_id" is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("identifier", "type", "video_id",
      "simple_link")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  public override fun fromJson(reader: JsonReader): SignLinks.Link {
    var identifier: String? = null
    var type: Int? = null
    var videoId: String? = null
    var simpleLink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys yield -1 and are skipped together with their values; a repeated key
      // overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails here through unexpectedNull, while an absent key fails only
        // after the loop through missingProperty.
        0 -> identifier = stringAdapter.fromJson(reader) ?: throw unexpectedNull("identifier",
            "identifier", reader)
        1 -> type = intAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        2 -> videoId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("videoId",
            "video_id", reader)
        3 -> simpleLink = stringAdapter.fromJson(reader) ?: throw unexpectedNull("simple_link",
            "simple_link", reader)
      }
    }
    reader.endObject()
    return SignLinks.Link(
        identifier = identifier ?: throw missingProperty("identifier", "identifier", reader),
        type = type ?: throw missingProperty("type", "type", reader),
        videoId = videoId ?: throw missingProperty("videoId", "video_id", reader),
        simple_link = simpleLink ?: throw missingProperty("simple_link", "simple_link", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SignLinks.Link?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("identifier")
    stringAdapter.toJson(writer, value_.identifier)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("video_id")
    stringAdapter.toJson(writer, value_.videoId)
    writer.name("simple_link")
    stringAdapter.toJson(writer, value_.simple_link)
    writer.endObject()
  }

  /**
   * Capacity 36 is the exact length of the text: 21 for the prefix, 14 for "SignLinks.Link" and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SignLinks.Link").append(')') }
}
