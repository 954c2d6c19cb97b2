/*
 * Marks a contact element for accessibility services as a button. It also gives the element a
 * description built from a localized hint followed by the contact label and value.
 */
package de.sydevik.teilhabeberatung.ui.map

import android.content.Context
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import de.sydevik.teilhabeberatung.R

class ContactSemanticsLambda(
    private val context: Context,
    private val contactLabelWithValue: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
                        semantics.role = Role.Button
                        // Example: with hint H and label text "Phone 123", the description becomes
                        // "H Phone 123". The appended space keeps the two parts from running
                        // together.
                        semantics.contentDescription = buildString {
                            append(context.getString(R.string.accessibility_hint_opens_dialing))
                            append(" ")
                            append(contactLabelWithValue)
                        }
    }
}
