/*
 * Packs a consulting center's details, the analytics helper, the tech-reset state and five
 * callbacks into a two-argument function object that renders ConsultingDetailScreen with them when
 * invoked.
 */
package de.sydevik.teilhabeberatung.ui.map

import androidx.compose.runtime.Composer
import de.sydevik.teilhabeberatung.domain.ConsultingCenterDetails
import de.sydevik.teilhabeberatung.util.AnalyticsHelper

class ConsultingDetailScreenLambda(
    private val center: ConsultingCenterDetails,
    private val analytics: AnalyticsHelper,
    private val techResetActionState: Int?,
    private val onBackClick: () -> Unit,
    private val onShowPrivacyClick: () -> Unit,
    private val onContactTypeClick: () -> Unit,
    private val onMapIntentClick: () -> Unit,
    private val onReloadAfterTechReset: () -> Unit,
) : (Composer, Int) -> Unit {
    /**
     * composer and changed are ignored, and all eight captured values are forwarded in constructor
     * order.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ConsultingDetailScreen(
            center,
            analytics,
            techResetActionState,
            onBackClick,
            onShowPrivacyClick,
            onContactTypeClick,
            onMapIntentClick,
            onReloadAfterTechReset
        )
    }
}
