/*
 * A callback that computes the element's navigation event on each call and forwards it when
 * non-null.
 */
package com.zenvatix.axp.ui

import com.zenvatix.axp.NavigationElement

class ImageNavigationAction(
    private val element: NavigationElement,
    private val onEvent: (AxpNavigationEvent) -> Unit,
) : () -> Unit {
    override fun invoke(){
        element.navigationEvent()?.let(onEvent)
    }
}
