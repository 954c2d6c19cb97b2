/*
 * Callable that calls the route-based ContentPageScreen again with its captured arguments. It
 * ignores the incoming i and instead passes the stored changed flags with 1 ORed in, run through
 * updateChangedFlags.
 */
package com.zenvatix.axp.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zenvatix.axp.Axp

internal class ContentPageScreenSyntheticLambda0(
    private val axp: Axp,
    private val pageRoute: String,
    private val onNavigate: (String) -> Unit,
    private val onEvent: (PageEvent?) -> Unit,
    private val isStartDestination: Boolean,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, i: Int) {
        ContentPageScreen(
            this.axp, this.pageRoute, this.onNavigate, this.onEvent, this.isStartDestination, composer, updateChangedFlags(
                this.changed or 1
            )
        )
    }
}
