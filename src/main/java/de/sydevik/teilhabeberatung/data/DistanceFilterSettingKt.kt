/*
 * Maps the two filter enums to German display labels and maps each distance setting to a radius in
 * kilometres. Every when covers all constants with no else branch, so adding an enum constant
 * fails to compile until each mapping handles it. JvmName fixes the Java class name of these
 * top-level functions.
 */
@file:JvmName("DistanceFilterSettingKt")

package de.sydevik.teilhabeberatung.data

fun DistanceFilterSetting.stringValue() = when (this) {
    DistanceFilterSetting.DISABLED -> "Unbegrenzt"
    DistanceFilterSetting.KM_5 -> "5 km"
    DistanceFilterSetting.KM_10 -> "10 km"
    DistanceFilterSetting.KM_20 -> "20 km"
    DistanceFilterSetting.KM_50 -> "50 km"
    DistanceFilterSetting.KM_100 -> "100 km"
}

fun DgsFilterSetting.stringValue() = when (this) {
    DgsFilterSetting.NONE -> "Alle"
    DgsFilterSetting.MOTHERTONGUE -> "Muttersprachniveau (M)"
    DgsFilterSetting.ADVANCED -> "Selbstständige Sprachanwendung (B)"
    DgsFilterSetting.DOLMETSCH -> "Dolmetschung (D)"
}

/**
 * The radius in km; DISABLED has no limit.
 */
val DistanceFilterSetting.distance: Double
    get() = when (this) {
        // Double.MAX_VALUE means no finite distance is larger than this radius.
        DistanceFilterSetting.DISABLED -> Double.MAX_VALUE
        DistanceFilterSetting.KM_5 -> 5.0
        DistanceFilterSetting.KM_10 -> 10.0
        DistanceFilterSetting.KM_20 -> 20.0
        DistanceFilterSetting.KM_50 -> 50.0
        DistanceFilterSetting.KM_100 -> 100.0
    }
