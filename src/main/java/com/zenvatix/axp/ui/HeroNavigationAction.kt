/*
 * A no-argument callback that forwards one fixed navigation event to the handler.
 */
package com.zenvatix.axp.ui

class HeroNavigationAction(
    private val onEvent: (AxpNavigationEvent) -> Unit,
    private val event: AxpNavigationEvent,
) : () -> Unit {
    override fun invoke() {
        onEvent(event)
    }
}
