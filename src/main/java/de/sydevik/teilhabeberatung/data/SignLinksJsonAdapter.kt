/*
 * Maps the SignLinks JSON object, with root_url and links, to the SignLinks data class and back.
 * fromJson accepts the keys in any order, skips unknown ones and requires both to be present and
 * non-null. toJson writes root_url, then links. Each Link element goes through the adapter the
 * Moshi instance supplies for SignLinks.Link.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SignLinksJsonAdapter(moshi: Moshi) : JsonAdapter<SignLinks>() {
  private val options: JsonReader.Options = JsonReader.Options.of("root_url", "links")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rootUrl")

  private val listOfLinkAdapter: JsonAdapter<List<SignLinks.Link>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SignLinks.Link::class.java), emptySet(), "links")

  override fun fromJson(reader: JsonReader): SignLinks {
    var rootUrl: String? = null
    var links: List<SignLinks.Link>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> rootUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rootUrl", "root_url", reader)
        // An empty JSON array is accepted and yields an empty list. Only null or a missing key is
        // rejected.
        1 -> links = listOfLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "links", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SignLinks(
        rootUrl = rootUrl ?: throw Util.missingProperty("rootUrl", "root_url", reader),
        links = links ?: throw Util.missingProperty("links", "links", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SignLinks?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("root_url")
    stringAdapter.toJson(writer, value.rootUrl)
    writer.name("links")
    listOfLinkAdapter.toJson(writer, value.links)
    writer.endObject()
  }

  /**
   * 31 = 21 for the prefix + 9 for SignLinks + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("SignLinks").append(')')
    }
}
