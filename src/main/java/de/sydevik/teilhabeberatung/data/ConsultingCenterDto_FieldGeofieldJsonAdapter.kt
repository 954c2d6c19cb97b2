/*
 * Converts the FieldGeofield geographic record between JSON objects and Kotlin objects using
 * Moshi. fromJson walks one JSON object, matches each name against a fixed option list, and stores
 * each decoded value in its own local nullable variable. It builds the object only after the
 * closing brace has been consumed. toJson writes the ten names back in the same fixed order. Both
 * directions pass every value through one of two adapters that are obtained once from the Moshi
 * instance at construction: one for String and one for Double.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConsultingCenterDto_FieldGeofieldJsonAdapter(moshi: Moshi) : 
    JsonAdapter<ConsultingCenterDto.FieldGeofield>() {
  /**
   * The position of each name in this list is the index that selectName returns and that the when
   * branches in fromJson match on. Reordering the list without reordering the branches would shift
   * values into the wrong fields; for example, swapping "lat" and "lon" here would store the
   * latitude in lon.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "geo_type", "lat", "lon",
      "left", "top", "right", "bottom", "geohash", "latlon")

  /**
   * A single nullable String adapter is shared by value, geo_type, geohash and latlon.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "value")

  /**
   * javaObjectType requests the boxed Double, so a JSON null decodes to null and is not rejected.
   * The six coordinate fields lat, lon, left, top, right and bottom all share this adapter.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "lat")

  /**
   * A name absent from the input leaves its variable null. A name that appears twice keeps the
   * last value read, because each branch simply overwrites its variable.
   */
  override fun fromJson(reader: JsonReader): ConsultingCenterDto.FieldGeofield {
    reader.beginObject()
    var value: String? = null
    var geoType: String? = null
    var lat: Double? = null
    var lon: Double? = null
    var left: Double? = null
    var top: Double? = null
    var right: Double? = null
    var bottom: Double? = null
    var geohash: String? = null
    var latlon: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> value = nullableStringAdapter.fromJson(reader)
        1 -> geoType = nullableStringAdapter.fromJson(reader)
        2 -> lat = nullableDoubleAdapter.fromJson(reader)
        3 -> lon = nullableDoubleAdapter.fromJson(reader)
        4 -> left = nullableDoubleAdapter.fromJson(reader)
        5 -> top = nullableDoubleAdapter.fromJson(reader)
        6 -> right = nullableDoubleAdapter.fromJson(reader)
        7 -> bottom = nullableDoubleAdapter.fromJson(reader)
        8 -> geohash = nullableStringAdapter.fromJson(reader)
        9 -> latlon = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue skips a nested array or object whole, so an unknown structured field does
          // not leave the loop mid-value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConsultingCenterDto.FieldGeofield(
        value = value,
        geoType = geoType,
        lat = lat,
        lon = lon,
        left = left,
        top = top,
        right = right,
        bottom = bottom,
        geohash = geohash,
        latlon = latlon
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConsultingCenterDto.FieldGeofield?) {
    if (value_ == null) {
      // Null is rejected here instead of being written as JSON null. Callers that need null output
      // must use the nullSafe wrapper named in the message.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("geo_type")
    nullableStringAdapter.toJson(writer, value_.geoType)
    writer.name("lat")
    nullableDoubleAdapter.toJson(writer, value_.lat)
    writer.name("lon")
    nullableDoubleAdapter.toJson(writer, value_.lon)
    writer.name("left")
    nullableDoubleAdapter.toJson(writer, value_.left)
    writer.name("top")
    nullableDoubleAdapter.toJson(writer, value_.top)
    writer.name("right")
    nullableDoubleAdapter.toJson(writer, value_.right)
    writer.name("bottom")
    nullableDoubleAdapter.toJson(writer, value_.bottom)
    writer.name("geohash")
    nullableStringAdapter.toJson(writer, value_.geohash)
    writer.name("latlon")
    nullableStringAdapter.toJson(writer, value_.latlon)
    writer.endObject()
  }

  /**
   * The capacity 55 is the exact result length: 21 characters for the prefix, 33 for the type name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ConsultingCenterDto.FieldGeofield").append(')')
    }
}
