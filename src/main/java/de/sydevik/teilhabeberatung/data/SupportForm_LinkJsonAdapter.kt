/*
 * Reads and writes one SupportForm.Link as a JSON object with the keys headertitle, title, type,
 * url and keywords. The four string fields share one String adapter, and keywords uses a
 * List<String> adapter. fromJson gathers values into local nullables in any key order, skips
 * unknown keys and builds the Link only once the object is closed; toJson writes all five keys in
 * that fixed order.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class SupportForm_LinkJsonAdapter(moshi: Moshi) : JsonAdapter<SupportForm.Link>() {
  /**
   * Indexes 0 to 4 here are the branch numbers in fromJson, so "url" maps to 3; changing the order
   * here means changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("headertitle", "title", "type",
      "url", "keywords")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "headertitle")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "keywords")

  public override fun fromJson(reader: JsonReader): SupportForm.Link {
    var headertitle: String? = null
    var title: String? = null
    var type: String? = null
    var url: String? = null
    var keywords: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites its earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> headertitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("headertitle",
            "headertitle", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
            reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        3 -> url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
        // An empty array gives an empty list and passes; only null fails here.
        4 -> keywords = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("keywords",
            "keywords", reader)
      }
    }
    reader.endObject()
    // Every field is required: any key still null after the loop raises missingProperty, which
    // names both the property and the JSON key.
    return SupportForm.Link(
        headertitle = headertitle ?: throw missingProperty("headertitle", "headertitle", reader),
        title = title ?: throw missingProperty("title", "title", reader),
        type = type ?: throw missingProperty("type", "type", reader),
        url = url ?: throw missingProperty("url", "url", reader),
        keywords = keywords ?: throw missingProperty("keywords", "keywords", reader)
    )
  }

  /**
   * Null input throws; wrap the adapter with nullSafe() for nullable values.
   */
  public override fun toJson(writer: JsonWriter, value_: SupportForm.Link?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("headertitle")
    stringAdapter.toJson(writer, value_.headertitle)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("keywords")
    listOfStringAdapter.toJson(writer, value_.keywords)
    writer.endObject()
  }

  /**
   * 38 is 21 for the prefix, 16 for "SupportForm.Link" and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SupportForm.Link").append(')') }
}
