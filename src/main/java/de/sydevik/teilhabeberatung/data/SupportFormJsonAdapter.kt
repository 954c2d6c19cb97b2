/*
 * Converts a SupportForm to and from a JSON object whose only known key is links, handing the list
 * and each element to a Moshi adapter for List<SupportForm.Link>. fromJson ignores all other keys
 * and requires links to be present and non-null, and toJson writes just that one key.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class SupportFormJsonAdapter(moshi: Moshi) : JsonAdapter<SupportForm>() {
  private val options: JsonReader.Options = JsonReader.Options.of("links")

  /**
   * Requested as a parameterized List type so that Moshi resolves the element adapter for
   * SupportForm.Link.
   */
  private val listOfLinkAdapter: JsonAdapter<List<SupportForm.Link>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SupportForm.Link::class.java),
      emptySet(), "links")

  public override fun fromJson(reader: JsonReader): SupportForm {
    var links: List<SupportForm.Link>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null fails here; a missing links key fails only after the loop.
        0 -> links = listOfLinkAdapter.fromJson(reader) ?: throw unexpectedNull("links", "links",
            reader)
      }
    }
    reader.endObject()
    return SupportForm(
        links = links ?: throw missingProperty("links", "links", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SupportForm?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("links")
    listOfLinkAdapter.toJson(writer, value_.links)
    writer.endObject()
  }

  /**
   * 33 is 21 for the prefix, 11 for "SupportForm" and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SupportForm").append(')') }
}
