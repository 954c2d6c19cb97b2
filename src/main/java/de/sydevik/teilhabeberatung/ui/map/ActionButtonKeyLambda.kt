/*
 * Wraps a click action as a key handler: releasing Enter, Spacebar or NumPadEnter runs the action,
 * and any other event is passed on.
 */
package de.sydevik.teilhabeberatung.ui.map

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

class ActionButtonKeyLambda(
    private val onClick: () -> Unit,
) : (KeyEvent) -> Boolean {
    /**
     * Only KeyUp is matched, so the KeyDown of the same press does nothing and one press runs the
     * action once.
     */
    override fun invoke(keyEvent: KeyEvent) =
                        if (
                            keyEvent.type == KeyEventType.KeyUp &&
                            (keyEvent.key == Key.Enter || keyEvent.key == Key.Spacebar || keyEvent.key == Key.NumPadEnter)
                        ) {
                            onClick()
                            true
                        } else {
                            false
                        }
}
