/*
 * Holds one search hit. Only type is required; every other field defaults to null or false, so a
 * caller fills just the fields that apply to that hit.
 */
package de.sydevik.teilhabeberatung.data.source.remote

import androidx.annotation.StringRes
import com.google.android.gms.maps.model.LatLng

data class SearchResult(
    val id: Int? = null,
    val type: Int,
    val name: String? = null,
    @StringRes val nameResId: Int? = null,
    val location: LatLng? = null,
    val place: String? = null,
    val placeId: String? = null,
    val distance: Double? = null,
    val dgsKey: String? = null,
    val lormAvailable: Boolean = false,
    val dgsDescription: String? = null,
    val lormDescription: String? = null,
)
