/*
 * Chooses which of two detail-screen sections to emit for a consulting center. Both sections get
 * the same center, context and analytics helper.
 */
package de.sydevik.teilhabeberatung.ui.map

import android.content.Context
import androidx.compose.runtime.Composer
import de.sydevik.teilhabeberatung.domain.ConsultingCenterDetails
import de.sydevik.teilhabeberatung.util.AnalyticsHelper

// kind 0 recomposes the main data section, anything else the action buttons row
class DataSectionLambda(
    private val center: ConsultingCenterDetails,
    private val context: Context,
    private val analytics: AnalyticsHelper,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * composer and changed are not forwarded. kind is fixed per instance, so an instance always
     * emits the same section.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> MainDataSection(center, context, analytics)
            else -> ActionButtonsRow(center, context, analytics)
        }
    }
}
