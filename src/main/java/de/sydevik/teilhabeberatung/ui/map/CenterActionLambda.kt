/*
 * Runs one of two contact actions for a consulting center as a no-argument callback. The choice is
 * made by kind each time it is invoked.
 */
package de.sydevik.teilhabeberatung.ui.map

import android.content.Context
import de.sydevik.teilhabeberatung.data.ConsultingCenter
import de.sydevik.teilhabeberatung.util.AnalyticsHelper

// kind 0 calls the center, anything else opens its website
class CenterActionLambda(
    private val context: Context,
    private val center: ConsultingCenter,
    private val analytics: AnalyticsHelper,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // analytics is handed on to makeCall and openWebsite; this class tracks no event
            // itself.
            0 -> makeCall(context, center.phoneNumber, analytics)
            else -> openWebsite(context, center.website, analytics)
        }
    }
}
