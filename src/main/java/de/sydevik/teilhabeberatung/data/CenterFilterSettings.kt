/*
 * Stores the centre list's filter choices: a distance limit, a list of DGS levels and two boolean
 * flags. Equality and hashing are value-based over all four fields, as with a data class. The
 * empty companion allows the no-argument `invoke` extension, which builds the default settings.
 */
package de.sydevik.teilhabeberatung.data

import com.squareup.moshi.JsonClass

/**
 * Moshi code generation uses the constructor defaults only for the two flags.
 */
@JsonClass(generateAdapter = true)
class CenterFilterSettings(
    val distanceFilterSetting: DistanceFilterSetting,
    val dgsFilterSetting: List<DgsFilterSetting>,
    val filterVideosSetting: Boolean = false,
    val filterLormsSetting: Boolean = false,
) {
    /**
     * Left empty so that `CenterFilterSettings()` can resolve to the extension below.
     */
    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CenterFilterSettings) return false

        if (distanceFilterSetting != other.distanceFilterSetting) return false
        // Lists compare element by element in order, so the same levels in a different order count
        // as different settings.
        if (dgsFilterSetting != other.dgsFilterSetting) return false
        if (filterVideosSetting != other.filterVideosSetting) return false
        if (filterLormsSetting != other.filterLormsSetting) return false

        return true
    }

    /**
     * Uses the same fields as `equals`, so settings that are equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = distanceFilterSetting.hashCode()
        result = 31 * result + dgsFilterSetting.hashCode()
        result = 31 * result + filterVideosSetting.hashCode()
        result = 31 * result + filterLormsSetting.hashCode()
        return result
    }

    override fun toString(): String {
        return "CenterFilterSettings(distanceFilterSetting=" + distanceFilterSetting +
                ", dgsFilterSetting=" + dgsFilterSetting +
                ", filterVideosSetting=" + filterVideosSetting +
                ", filterLormsSetting=" + filterLormsSetting + ")"
    }
}

/** The settings used while none are stored: no distance limit, every DGS level. */
operator fun CenterFilterSettings.Companion.invoke() =
    CenterFilterSettings(DistanceFilterSetting.DISABLED, listOf(DgsFilterSetting.NONE))
