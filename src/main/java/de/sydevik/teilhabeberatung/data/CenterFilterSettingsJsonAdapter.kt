/*
 * Converts `CenterFilterSettings` to and from a JSON object with Moshi. `distanceFilterSetting`
 * and `dgsFilterSetting` are required, and both flags default to false when absent. Reading goes
 * through the keys in any order, keeps each value in a local and builds the object after
 * `endObject`. Writing always emits all four keys.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CenterFilterSettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CenterFilterSettings>() {
    /**
     * The indices 0 to 3 returned by `selectName` follow this order and must match the branches in
     * `fromJson`.
     */
    private val options: Options = Options.of("distanceFilterSetting", "dgsFilterSetting",
            "filterVideosSetting", "filterLormsSetting")

    private val distanceFilterSettingAdapter: JsonAdapter<DistanceFilterSetting> =
            moshi.adapter(DistanceFilterSetting::class.java, emptySet(), "distanceFilterSetting")

    /**
     * Built from a parameterized `List<DgsFilterSetting>` type, so Moshi resolves the element
     * adapter instead of reading raw values.
     */
    private val listOfDgsFilterSettingAdapter: JsonAdapter<List<DgsFilterSetting>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DgsFilterSetting::class.java)
                    , emptySet(), "dgsFilterSetting")

    /**
     * Both flags share this adapter; the name passed only labels it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "filterVideosSetting")

    override fun toString(): String {
        return ("GeneratedJsonAdapter("
                + "CenterFilterSettings"
                + ')')
    }
    override fun fromJson(reader: JsonReader): CenterFilterSettings {
        var localVarDistanceFilterSetting: DistanceFilterSetting? = null
        var localVarDgsFilterSetting: List<DgsFilterSetting>? = null
        var localVarFilterVideosSetting = false
        // Each flag has a matching "Set" marker that records whether the key was present.
        var filterVideosSettingSet = false
        var localVarFilterLormsSetting = false
        var filterLormsSettingSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key with a JSON null value throws, even for the flags that have
                // defaults.
                0 -> localVarDistanceFilterSetting = distanceFilterSettingAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("distanceFilterSetting",
                                "distanceFilterSetting", reader)
                1 -> localVarDgsFilterSetting = listOfDgsFilterSettingAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dgsFilterSetting", "dgsFilterSetting", reader)
                2 -> {
                    localVarFilterVideosSetting = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("filterVideosSetting",
                                    "filterVideosSetting", reader)
                    filterVideosSettingSet = true
                }
                3 -> {
                    localVarFilterLormsSetting = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("filterLormsSetting",
                                "filterLormsSetting", reader)
                    filterLormsSettingSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"distanceFilterSetting":…, "dgsFilterSetting":[…]} yields both flags false,
        // while omitting "dgsFilterSetting" throws a missing-property error.
        return CenterFilterSettings(
            distanceFilterSetting = localVarDistanceFilterSetting
                    ?: throw Util.missingProperty("distanceFilterSetting",
                            "distanceFilterSetting", reader),
            dgsFilterSetting = localVarDgsFilterSetting
                ?: throw Util.missingProperty("dgsFilterSetting", "dgsFilterSetting",
                        reader),
            filterVideosSetting = if (filterVideosSettingSet) localVarFilterVideosSetting else
                false,
            filterLormsSetting = if (filterLormsSettingSet) localVarFilterLormsSetting else false,
        )
    }

    /**
     * A null value throws unless the adapter is wrapped with `nullSafe()`.
     */
    override fun toJson(writer: JsonWriter, value: CenterFilterSettings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Keys are written in declaration order, and the flags are written even when false.
        writer.beginObject()
        writer.name("distanceFilterSetting")
        distanceFilterSettingAdapter.toJson(writer, value.distanceFilterSetting)
        writer.name("dgsFilterSetting")
        listOfDgsFilterSettingAdapter.toJson(writer, value.dgsFilterSetting)
        writer.name("filterVideosSetting")
        booleanAdapter.toJson(writer, value.filterVideosSetting)
        writer.name("filterLormsSetting")
        booleanAdapter.toJson(writer, value.filterLormsSetting)
        writer.endObject()
    }
}
