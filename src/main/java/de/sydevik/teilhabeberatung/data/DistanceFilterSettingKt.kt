@file:JvmName("DistanceFilterSettingKt")

package de.sydevik.teilhabeberatung.data

/**
 * The when is exhaustive, so a new constant fails to compile until it gets a label.
 */
fun DistanceFilterSetting.stringValue() = when (this) {
    DistanceFilterSetting.DISABLED -> "Unbegrenzt"
    DistanceFilterSetting.KM_5 -> "5 km"
    DistanceFilterSetting.KM_10 -> "10 km"
    DistanceFilterSetting.KM_20 -> "20 km"
    DistanceFilterSetting.KM_50 -> "50 km"
    DistanceFilterSetting.KM_100 -> "100 km"
}

/**
 * Same rule: every constant needs a label here.
 */
fun DgsFilterSetting.stringValue() = when (this) {
    DgsFilterSetting.NONE -> "Alle"
    DgsFilterSetting.MOTHERTONGUE -> "Muttersprachniveau (M)"
    DgsFilterSetting.ADVANCED -> "Selbstständige Sprachanwendung (B)"
    DgsFilterSetting.DOLMETSCH -> "Dolmetschung (D)"
}
