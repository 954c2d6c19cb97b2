/*
 * Maps a contact entry to its action. The one string value is used as a phone number, a mail
 * address or a URL, depending on kind.
 */
package de.sydevik.teilhabeberatung.ui.map

import android.content.Context
import de.sydevik.teilhabeberatung.util.AnalyticsHelper

// kind 0 and 1 start a call, 2 sends a mail, anything else opens the website
class ContactActionLambda(
    private val context: Context,
    private val actionValue: String,
    private val analytics: AnalyticsHelper,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
                when (kind) {
                    0, 1 -> makeCall(context, actionValue, analytics)
                    // Mail is the only branch tracked here, with event beratung_mail and the
                    // address as its value; the event is recorded only after sendMail returns.
                    2 -> {
                        sendMail(context, actionValue)
                        analytics.trackEvent("beratung_mail", actionValue)
                    }
                    else -> openWebsite(context, actionValue, analytics)
                }
    }
}
