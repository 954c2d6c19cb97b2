/*
 * Wraps a one-argument callback as no-argument actions that pass it either false or the
 * navigate-up event.
 */
package de.sydevik.teilhabeberatung.ui.map

import com.zenvatix.axp.ui.AxpNavigateUpEvent

class InvokeWithFalseAction(
    private val listState: (Any?) -> Unit
) : () -> Unit {
    override fun invoke() {
        listState(false)
    }
}

class NavigateUpAction(
    private val listState: (Any?) -> Unit
) : () -> Unit {
    override fun invoke() {
        listState(AxpNavigateUpEvent.INSTANCE)
    }
}
