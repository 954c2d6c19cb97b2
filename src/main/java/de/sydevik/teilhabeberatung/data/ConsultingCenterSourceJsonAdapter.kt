/*
 * Converts ConsultingCenterSource to and from a JSON object with the keys status, source, sortBy
 * and centers. fromJson reads each known key through a shared String adapter or a
 * List<ConsultingCenter> adapter, both taken from the given Moshi. It tracks in a bit mask which
 * keys appeared, and that mask decides whether a direct constructor call or a cached reflective
 * one that applies defaults builds the result. toJson writes all four keys in a fixed order.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConsultingCenterSourceJsonAdapter(moshi: Moshi) : JsonAdapter<ConsultingCenterSource>() {
    /**
     * selectName returns the index of a key in this list, 0 for status through 3 for centers, or
     * -1 for any other key, so the order must match the when branches in fromJson.
     */
    private val options =
        JsonReader.Options.of("status", "source", "sortBy", "centers")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(),
        "status")

    private val listOfConsultingCenterAdapter =
        moshi.adapter<List<ConsultingCenter>>(Types.newParameterizedType(List::class.java,
        ConsultingCenter::class.java), kotlin.collections.emptySet(), "centers")

    /**
     * Caches the reflective constructor after the first lookup. It is volatile so a value stored
     * by one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<ConsultingCenterSource>? = null

    override fun fromJson(reader: JsonReader): ConsultingCenterSource {
        var status: String? = null
        var source: String? = null
        var sortBy: String? = null
        var centers: List<ConsultingCenter>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present with a null value throws instead of leaving its bit
                    // set, so an explicit null never reaches the constructor.
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
                        "source", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    sortBy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortBy",
                        "sortBy", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    centers = listOfConsultingCenterAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("centers", "centers", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading all four keys clears bits 0 to 3, so -1 and not 0xF gives -16. With only status
        // and centers read, -1 and not 9 gives -10, so the reflective branch runs.
        return if (mask0 == -16) {
            // All parameters present, invoke the constructor directly.
            ConsultingCenterSource(
                status = status as String,
                source = source as String,
                sortBy = sortBy as String,
                centers = centers as List<ConsultingCenter>
            )
        } else {
            // Takes the four values plus an Int mask and a marker. Set bits in the mask mark the
            // parameters that take their declared defaults instead of the null passed here.
            val constructorRef = this.constructorRef ?:
            ConsultingCenterSource::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            constructorRef.newInstance(
                status,
                source,
                sortBy,
                centers,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws, so callers that must write null wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ConsultingCenterSource?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("sortBy")
        stringAdapter.toJson(writer, value_.sortBy)
        writer.name("centers")
        listOfConsultingCenterAdapter.toJson(writer, value_.centers)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ConsultingCenterSource)"
}
