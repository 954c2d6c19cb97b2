/*
 * Receives CenterFilterSettings and sets the filter button's marked state from whether they differ
 * from the defaults: distance filtering disabled and a DGS list holding only NONE.
 */
package de.sydevik.teilhabeberatung.ui.fragments

import de.sydevik.teilhabeberatung.data.CenterFilterSettings
import de.sydevik.teilhabeberatung.data.DgsFilterSetting
import de.sydevik.teilhabeberatung.data.DistanceFilterSetting

class MapFragmentFilterSettingsLambda(
    val fragment: MapFragment,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Any other argument type throws ClassCastException.
        val filterSettings = p1 as CenterFilterSettings
        // mark the filter button when the settings differ from the defaults
        val isFilterActive = (
            filterSettings != CenterFilterSettings(
                distanceFilterSetting = DistanceFilterSetting.DISABLED,
                dgsFilterSetting = listOf(DgsFilterSetting.NONE),
            )
            )
        // The state is set on every call, so the button also clears again once the settings return
        // to the defaults.
        fragment.binding.filterButton.setFilterEnabled(isFilterActive)
    }
}
