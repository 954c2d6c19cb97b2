/*
 * Converts `CenterChangedData` to and from a JSON object with Moshi. Both fields are required and
 * non-null, and unknown keys are skipped. Reading collects the fields in any order and builds the
 * object only after the closing brace.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CenterChangedDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CenterChangedData>() {
    /**
     * `selectName` returns a key's index in this list, so the order here must match the 0 and 1
     * branches in `fromJson`.
     */
    private val options: Options = Options.of("nid", "changed")

    /**
     * One String adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "nid")

    /**
     * 39 is only the initial builder capacity; the text is
     * "GeneratedJsonAdapter(CenterChangedData)".
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("CenterChangedData").append(')')
        }

    override fun fromJson(reader: JsonReader): CenterChangedData {
        var localVarNid: String? = null
        var localVarChanged: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, before the missing-property check runs.
                0 -> localVarNid = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("nid", "nid", reader)
                // If a key appears twice, the later value wins.
                1 -> localVarChanged = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("changed", "changed", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and this throws a missing-property
        // error naming it.
        return CenterChangedData(
            nid = localVarNid ?: throw Util.missingProperty("nid", "nid", reader),
            changed = localVarChanged ?: throw Util.missingProperty("changed", "changed", reader)
        )
    }

    /**
     * Writing null throws; a caller must wrap the adapter with `nullSafe()` to allow it.
     */
    override fun toJson(writer: JsonWriter, value: CenterChangedData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
                writer.name("nid")
                stringAdapter.toJson(writer, value.nid)
                writer.name("changed")
                stringAdapter.toJson(writer, value.changed)
        writer.endObject()
    }
}
