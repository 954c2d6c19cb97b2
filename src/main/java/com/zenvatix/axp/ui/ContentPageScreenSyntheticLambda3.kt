/*
 * Callable that calls the state-based ContentPageScreen again with the captured state, callbacks,
 * modifier and config. It ignores the incoming i, and the flags it passes on are always
 * updateChangedFlags(1).
 */
package com.zenvatix.axp.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.zenvatix.axp.AxpConfig

internal class ContentPageScreenSyntheticLambda3(
    private val uiModel: PageContentState,
    private val onEvent: (PageEvent?) -> Unit,
    private val onRefresh: () -> Unit,
    private val modifier: Modifier,
    private val isStartDestination: Boolean,
    private val axpConfig: AxpConfig?,
    changed: Int
) : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, i: Int) {
        ContentPageScreen(
            this.uiModel, this.onEvent, this.onRefresh, this.modifier, this.isStartDestination, this.axpConfig, composer,
            updateChangedFlags(1)
        )
    }
}
