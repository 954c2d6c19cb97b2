/*
 * Key handler for a contact entry in the main data section. When Enter, Spacebar or NumPadEnter is
 * released, it runs the contact action chosen by kind and reports the event as consumed. Its
 * branches match ContactActionLambda, so keyboard activation and a click lead to the same action
 * for the same kind and value.
 */
package de.sydevik.teilhabeberatung.ui.map

import android.content.Context
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import de.sydevik.teilhabeberatung.util.AnalyticsHelper

// kind 0 and 1 start a call, 2 sends a mail, anything else opens the website
class MainDataSectionKeyLambda(
    private val context: Context,
    private val phone: String,
    private val analytics: AnalyticsHelper,
    private val kind: Int,
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent) =
                                    if (
                                        keyEvent.type ==
                                                KeyEventType.KeyUp &&
                                                (keyEvent.key == Key.Enter ||
                                                        keyEvent.key == Key.Spacebar ||
                                                        keyEvent.key == Key.NumPadEnter)
                                    ) {
                                        // Example: kind 3 with Spacebar released calls openWebsite
                                        // and returns true, while kind 3 with Spacebar pressed
                                        // down returns false and does nothing.
                                        when (kind) {
                                            0, 1 -> makeCall(context, phone, analytics)
                                            2 -> {
                                                sendMail(context, phone)
                                                analytics.trackEvent("beratung_mail", phone)
                                            }
                                            else -> openWebsite(context, phone, analytics)
                                        }
                                        // Returned after any branch, so every matched key release
                                        // is consumed here.
                                        true
                                    } else {
                                        false
                                    }
}
