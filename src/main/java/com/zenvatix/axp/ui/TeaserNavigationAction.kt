/*
 * A callback that fetches the teaser's navigation event on each call and forwards it when
 * non-null.
 */
package com.zenvatix.axp.ui

import com.zenvatix.axp.AxpTeaser

class TeaserNavigationAction(
    private val teaser: AxpTeaser,
    private val onEvent: (AxpNavigationEvent) -> Unit,
) : () -> Unit {
    override fun invoke(){
        teaser.navigationEvent()?.let(onEvent)
    }
}
