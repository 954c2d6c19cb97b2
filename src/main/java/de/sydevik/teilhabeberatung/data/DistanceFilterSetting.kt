/*
 * Lists the search radius choices, from no limit up to 100 km.
 */
package de.sydevik.teilhabeberatung.data

import androidx.annotation.Keep

@Keep
enum class DistanceFilterSetting {
    DISABLED, KM_5, KM_10, KM_20, KM_50, KM_100
}
