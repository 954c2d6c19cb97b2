/*
 * Logs an analytics event, then opens the constructor's value as a phone number or, for any type
 * but TYPE_PHONE, as a web address in a Custom Tab.
 */
package de.sydevik.teilhabeberatung.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent

class ConsultingDetailControllerLinkListener(
    private val controller: ConsultingDetailController,
    private val value: String,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            TYPE_PHONE -> {
                controller.analyticsHelper.trackEvent("beratung_anrufen", null)
                val callIntent = Intent(Intent.ACTION_VIEW)
                // Strips spaces and parentheses, so "030 (12) 34" becomes "tel:0301234"; other
                // characters such as "-" or "/" are kept.
                callIntent.data = value.replace(" ", "").replace("(", "").replace(")", "")
                    .let { phone -> Uri.parse("tel:$phone") }
                try {
                    controller.context.startActivity(callIntent)
                } catch (e: ActivityNotFoundException) {
                    // No app on this device can open the number.
                }
            }
            else -> {
                // Unlike the phone branch, this event sends the address itself as its value.
                controller.analyticsHelper.trackEvent("beratung_webseite", value)
                // Uri.parse does not check the value; if no app can open it, the exception is
                // swallowed and the tap does nothing.
                try {
                    CustomTabsIntent.Builder()
                        .build()
                        .launchUrl(controller.context, Uri.parse(value))
                } catch (e: ActivityNotFoundException) {
                    // No app on this device can open the address.
                }
            }
        }
    }

    companion object {
        const val TYPE_PHONE = 0
        const val TYPE_URL = 1
    }
}
